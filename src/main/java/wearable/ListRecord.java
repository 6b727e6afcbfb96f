/*
 * The reply to a connected-nodes call: a status code and a node list. It is made by
 * SwitchParcelCreator type 9, and OperationCallback turns it into a NodeListResult.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

import java.util.ArrayList;

/** The reply to a connected-nodes call: status and the nodes (NamedFlagRecord). */
public final class ListRecord extends ParcelableBase {
    public static final Parcelable.Creator<ListRecord> CREATOR = new SwitchParcelCreator(9);
    public final int statusCode;
    /**
     * May come back null; OperationCallback then substitutes an empty list.
     */
    public final ArrayList nodes;

    public ListRecord(int statusCode, ArrayList nodes) {
        this.statusCode = statusCode;
        this.nodes = nodes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Status is field 2 and the list field 3, so a reader must use these numbers.
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.J(parcel, 3, this.nodes);
        f4_2.S(parcel, start);
    }
}
