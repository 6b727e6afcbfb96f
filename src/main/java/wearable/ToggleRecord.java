/*
 * Holds a status code and a boolean flag, and writes them into a Parcel as fields 1 and 2, both as
 * ints.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a flag (ids from 1). */
public final class ToggleRecord extends ParcelableBase {
    public static final Parcelable.Creator<ToggleRecord> CREATOR = new SwitchParcelCreator(18);
    public final int statusCode;
    public final boolean flag;

    public ToggleRecord(int statusCode, boolean flag) {
        this.statusCode = statusCode;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the final call, so both field writes have to stay
        // between the two.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        f4_2.L(parcel, 2, 4);
        // The flag goes out as an int, so true is written as 1 and false as 0.
        parcel.writeInt(this.flag ? 1 : 0);
        f4_2.S(parcel, start);
    }
}
