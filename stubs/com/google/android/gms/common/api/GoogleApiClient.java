// Stand-in for Play services' GoogleApiClient (as the merged code calls it): runs wearable API calls against the wearable service connection.
package com.google.android.gms.common.api;

import android.content.Context;

import wearable.ClientConnection;
import wearable.WearableOperationBase;

public class GoogleApiClient {
    public final Context context;

    public GoogleApiClient(Context context) {
        this.context = context;
    }

    /** Runs the call against the service; its result (or failure) is set on the call. */
    public void enqueue(WearableOperationBase call) {
        // The call runs at once on this thread; the real client queues it until connected.
        call.run(new ClientConnection(this.context));
    }
}
