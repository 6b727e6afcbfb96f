/*
 * A status code plus a list of records, built with SwitchParcelCreator type 13.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

import java.util.ArrayList;

/** A status and a list of object records. */
public final class ObjectListRecord extends ParcelableBase {
    public static final Parcelable.Creator<ObjectListRecord> CREATOR = new SwitchParcelCreator(13);
    public final int statusCode;
    public final ArrayList items;

    public ObjectListRecord(int statusCode, ArrayList items) {
        this.statusCode = statusCode;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Unlike most status replies here, the status is field 1 and the list field 2; a reader
        // must follow these numbers.
        f4_2.L(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        f4_2.J(parcel, 2, this.items);
        f4_2.S(parcel, start);
    }
}
