/*
 * A status code plus one ObjectSubRecord, built with SwitchParcelCreator type 12.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and one object record. */
public final class ObjectRecord extends ParcelableBase {
    public static final Parcelable.Creator<ObjectRecord> CREATOR = new SwitchParcelCreator(12);
    public final int statusCode;
    public final ObjectSubRecord item;

    public ObjectRecord(int statusCode, ObjectSubRecord item) {
        this.statusCode = statusCode;
        this.item = item;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Unlike most status replies here, the status is field 1 and the nested record field 2.
        f4_2.L(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 2, this.item, flags);
        f4_2.S(parcel, start);
    }
}
