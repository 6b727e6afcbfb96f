package channel;

import android.net.Uri;

import billing.Callback;

import tasks.PendingTask;

import wearable.ChannelApi;

import work.UploadManager;

/**
 * Listener of a channel being opened to the watch: once open, it sends the file over it and tells
 * the callback 1 when the file went through, 0 otherwise. The mode names the channel's job
 * (14 face package, 15 preview package, 13 background image).
 */
public final class ChannelTransfer implements PendingTask.Listener {
    public final UploadManager manager;
    public final Uri file;
    public final Callback callback;
    public final int mode;

    public ChannelTransfer(UploadManager manager, Uri file, Callback callback, int mode) {
        this.manager = manager;
        this.file = file;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (!task.isSuccessful()) {
            callback.onResult(0);
            return;
        }
        manager.client.sendFile((ChannelApi.Channel) task.getResult(), file)
                .addListener(sent -> callback.onResult(sent.isSuccessful() ? 1 : 0));
    }
}
