// Stand-in for Play services Wearable's ChannelClient (as the app calls it): opens a channel to a node and sends a
// file over it through the wearable service binder (the watch stand-in keeps what it receives).
package wearable;

import android.content.Context;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import tasks.PendingTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ChannelApi {
    public final Context context;

    public ChannelApi(Context context) {
        this.context = context;
    }

    public PendingTask openChannel(String nodeId, String path) {
        PendingTask task = new PendingTask();
        // No service call is made and the channel exists at once, where ChannelClient opens it
        // through the wearable service.
        task.setResult(new Channel(nodeId, path));
        return task;
    }

    public PendingTask sendFile(Channel channel, Uri file) {
        PendingTask task = new PendingTask();
        File source = new File(file.getPath());
        IBinder service = ClientConnection.service();
        try {
            if (service == null) {
                throw new IOException("Wearable API is not available on this device");
            }
            // The whole file is read into memory and sent in one blocking call, so the task is
            // complete on return, unlike ChannelClient.sendFile.
            byte[] bytes = Files.readAllBytes(source.toPath());
            WearableServiceProxy proxy = new WearableServiceProxy(service);
            Parcel data = proxy.v0();
            data.writeString(channel.nodeId);
            data.writeString(channel.path);
            data.writeString(source.getName());
            data.writeByteArray(bytes);
            Parcel reply = proxy.call(data, WearableServiceProxy.SEND_FILE);
            int status = reply.readInt();
            reply.recycle();
            if (status != 0) {
                throw new IOException("Channel to " + channel.nodeId + " failed: status " + status);
            }
            task.setResult(null);
        } catch (IOException | IllegalStateException e) {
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
