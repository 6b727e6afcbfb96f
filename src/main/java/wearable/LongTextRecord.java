/*
 * Two strings and a long, made by SwitchParcelCreator type 26.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** Two texts and a long (fields 2, 3 and 4). */
public final class LongTextRecord extends ParcelableBase {
    public static final Parcelable.Creator<LongTextRecord> CREATOR = new SwitchParcelCreator(26);
    public final long value;
    public final String first;
    public final String second;

    public LongTextRecord(long value, String first, String second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.F(parcel, 2, this.first);
        f4_2.F(parcel, 3, this.second);
        // The long is written last, as field 4 with writeLong, after both strings, although the
        // constructor takes it first; field order follows the numbers, not the constructor.
        f4_2.L(parcel, 4, 8);
        parcel.writeLong(this.value);
        f4_2.S(parcel, start);
    }
}
