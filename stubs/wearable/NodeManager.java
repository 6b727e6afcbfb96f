// Stand-in for Play services Wearable's NodeClient (a GoogleApi): its calls run through taskQueue, the API client.
package wearable;

import android.content.Context;

import com.google.android.gms.common.api.d_2;
import com.google.android.gms.common.api.GoogleApiClient;

import nodes.AppDispatchers;
import nodes.DispatchHolder;

public class NodeManager {
    public final GoogleApiClient taskQueue;

    public NodeManager(Context context, AppDispatchers api, DispatchHolder options, d_2 settings) {
        // Ignores api, options and settings, which a real GoogleApi keeps.
        this.taskQueue = new GoogleApiClient(context);
    }
}
