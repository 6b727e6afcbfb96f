/*
 * Runs one of two calls on a wearable service, chosen by the operation code fixed at construction.
 * Code 0 takes the first branch, and any other value, including negative ones, takes the default
 * branch. H wraps a given Status in an OperationResult with null for code 0 and in a
 * NodeListResult with an empty list for every other code. N builds a parcel holding a callback
 * bound to this operation and passes it to the service with 14 for code 0 or 15 otherwise.
 */
package wearable;

import android.os.Parcel;

import binder.SdkInfo;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.kf;

import java.util.ArrayList;

public final class WearableOperation extends WearableOperationBase {
    public final int operation;

    public WearableOperation(com.google.android.gms.common.api.GoogleApiClient apiClient, int operation) {
        super(apiClient);
        this.operation = operation;
    }

    @Override
    public final com.google.android.gms.common.api.Result H(Status status) {
        switch (this.operation) {
            case 0:
                return new OperationResult(status, null);
            default:
                // A new empty list is made on every call, so separate results never share one.
                return new NodeListResult(status, new ArrayList());
        }
    }

    @Override
    public final void N(com.google.android.gms.common.api.c_2 client) {
        switch (this.operation) {
            case 0:
                {
                    // Throws ClassCastException if the client is not a ClientConnection, or if u
                    // returns something other than a WearableServiceProxy.
                    kf service = (WearableServiceProxy) ((ClientConnection) client).u();
                    // The callback gets this operation and 4 here, and 3 in the default branch, so
                    // each branch pairs its own callback number with its own service call.
                    OperationCallback callback = new OperationCallback(this, 4);
                    Parcel parcel = service.v0();
                    int version = SdkInfo.version;
                    parcel.writeStrongBinder(callback);
                    service.k0(parcel, 14);
                    return;
                }
            default:
                {
                    kf service = (WearableServiceProxy) ((ClientConnection) client).u();
                    OperationCallback callback = new OperationCallback(this, 3);
                    Parcel parcel = service.v0();
                    int version = SdkInfo.version;
                    parcel.writeStrongBinder(callback);
                    service.k0(parcel, 15);
                    return;
                }
        }
    }
}
