/*
 * A reply carrying only a status code. It is made by SwitchParcelCreator type 29 and writes that
 * code as field 2.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status alone (any creator type outside 0 to 28). */
public final class EmptyRecord extends ParcelableBase {
    public static final Parcelable.Creator<EmptyRecord> CREATOR = new SwitchParcelCreator(29);
    public final int statusCode;

    public EmptyRecord(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Field 1 is left out, as in the other status replies, so a reader finds the code under
        // field 2.
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.S(parcel, start);
    }
}
