/*
 * The reply to a local-node call: a status code and one node. It is made by SwitchParcelCreator
 * type 15, and OperationCallback turns it into an OperationResult.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** The reply to a local-node call: status and the node. */
public final class NestedRecord extends ParcelableBase {
    public static final Parcelable.Creator<NestedRecord> CREATOR = new SwitchParcelCreator(15);
    public final int statusCode;
    public final NamedFlagRecord node;

    public NestedRecord(int statusCode, NamedFlagRecord node) {
        this.statusCode = statusCode;
        this.node = node;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Status is field 2 and the node field 3, with flags passed on to the node's own writing.
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 3, this.node, flags);
        f4_2.S(parcel, start);
    }
}
