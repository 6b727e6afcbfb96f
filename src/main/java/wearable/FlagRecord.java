/*
 * A status code plus a boolean, built with SwitchParcelCreator type 3.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a flag. */
public final class FlagRecord extends ParcelableBase {
    public static final Parcelable.Creator<FlagRecord> CREATOR = new SwitchParcelCreator(3);
    public final int statusCode;
    public final boolean flag;

    public FlagRecord(int statusCode, boolean flag) {
        this.statusCode = statusCode;
        this.flag = flag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.L(parcel, 3, 4);
        // The boolean goes out as an int, 1 for true and 0 for false, as field 3 after the status
        // in field 2.
        parcel.writeInt(this.flag ? 1 : 0);
        f4_2.S(parcel, start);
    }
}
