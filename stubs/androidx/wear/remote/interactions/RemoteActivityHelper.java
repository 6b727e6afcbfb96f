// Stand-in for AndroidX Wear's RemoteActivityHelper: asks a watch node to open an intent; the watch stand-in reads what was sent.
package androidx.wear.remote.interactions;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class RemoteActivityHelper {
    /** Every intent sent, as (node id, intent), oldest first. */
    public static final List<Object[]> SENT = new ArrayList<>();

    public final Context context;

    public RemoteActivityHelper(Context context) {
        this.context = context;
    }

    public void startRemoteActivity(Intent intent, String nodeId) {
        // A null node id throws here, while the library accepts null and then targets the paired
        // phone or all connected watches.
        if (nodeId == null) {
            throw new IllegalArgumentException("A node id is needed");
        }
        synchronized (SENT) {
            SENT.add(new Object[]{nodeId, intent});
        }
        Log.i("RemoteActivityHelper", "Remote intent to " + nodeId + ": " + intent.getData());
    }
}
