// Stand-in for Play services Wearable's ChannelClient (as the app calls it): opens a channel to a node and sends a
// file over it through the wearable service binder (the watch stand-in keeps what it receives).
package wearable;

import android.content.Context;
import android.net.Uri;

import tasks.PendingTask;

import java.io.File;

public class ChannelApi {
    public final Context context;

    public ChannelApi(Context context) {
        this.context = context;
    }

    public PendingTask openChannel(String nodeId, String path) {
        PendingTask task = new PendingTask();
        task.setResult(new Channel(nodeId, path));
        return task;
    }

    public PendingTask sendFile(Channel channel, Uri file) {
        PendingTask task = new PendingTask();
        File source = new File(file.getPath());
        android.os.IBinder service = ClientConnection.service();
        try {
            if (service == null) {
                throw new java.io.IOException("Wearable API is not available on this device");
            }
            byte[] bytes = java.nio.file.Files.readAllBytes(source.toPath());
            WearableServiceProxy proxy = new WearableServiceProxy(service);
            android.os.Parcel data = proxy.v0();
            data.writeString(channel.nodeId);
            data.writeString(channel.path);
            data.writeString(source.getName());
            data.writeByteArray(bytes);
            android.os.Parcel reply = proxy.call(data, WearableServiceProxy.SEND_FILE);
            int status = reply.readInt();
            reply.recycle();
            if (status != 0) {
                throw new java.io.IOException("Channel to " + channel.nodeId + " failed: status " + status);
            }
            task.setResult(null);
        } catch (java.io.IOException | IllegalStateException e) {
            task.setException(e);
        }
        return task;
    }

    /** An open channel. */
    public static class Channel {
        public final String nodeId;
        public final String path;

        public Channel(String nodeId, String path) {
            this.nodeId = nodeId;
            this.path = path;
        }
    }
}
