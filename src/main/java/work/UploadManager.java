/*
 * Keeps together a ChannelApi created from the given Context, the target node id and an
 * UploadCallback. All three are public final fields, set once in the constructor.
 */
package work;

import android.content.Context;

import upload.UploadCallback;

import wearable.ChannelApi;

/**
 * The screen's channel to its watch node: files (face and preview packages, background images)
 * are sent through client to nodeId by channel.ChannelTransfer.
 */
public final class UploadManager {
    public final ChannelApi client;
    public final String nodeId;
    public final UploadCallback callback;

    public UploadManager(Context context, String nodeId, UploadCallback callback) {
        this.client = new ChannelApi(context);
        this.nodeId = nodeId;
        this.callback = callback;
    }
}
