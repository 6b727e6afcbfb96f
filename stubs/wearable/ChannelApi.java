// Stand-in for Play services Wearable's ChannelClient (as the app calls it): opens a channel to a node and sends a
// file over it; what was sent is kept for the watch stand-in and tests.
package wearable;

import android.content.Context;
import android.net.Uri;

import tasks.PendingTask;

import java.io.File;
import java.util.ArrayList;

public class ChannelApi {
    /** Files received by the watch side: node id, path, file. */
    public static final ArrayList<Object[]> received = new ArrayList<>();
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
        if (source.exists()) {
            synchronized (received) {
                received.add(new Object[]{channel.nodeId, channel.path, source});
            }
            task.setResult(null);
        } else {
            task.setException(new java.io.FileNotFoundException(file.toString()));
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
