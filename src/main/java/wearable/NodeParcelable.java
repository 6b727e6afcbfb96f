/*
 * Writes a request id and a node id to a Parcel. The int follows a call carrying 2 and 4, and the
 * node id string is passed with 3, all between a paired opening and closing call.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import parcelable.ParcelableBase;

public final class NodeParcelable extends ParcelableBase {
    public static final Parcelable.Creator<NodeParcelable> CREATOR = new SwitchParcelCreator(6);
    public final String nodeId;
    public final int requestId;

    public NodeParcelable(int requestId, String nodeId) {
        this.requestId = requestId;
        this.nodeId = nodeId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.requestId);
        f4_2.F(parcel, 3, this.nodeId);
        f4_2.S(parcel, start);
    }
}
