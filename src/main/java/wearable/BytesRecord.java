/*
 * A parcelable holding a byte array and two ints. CREATOR is SwitchParcelCreator type 17.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** Bytes with two ints (fields 1 and 2 are the ints, 3 the bytes). */
public final class BytesRecord extends ParcelableBase {
    public static final Parcelable.Creator<BytesRecord> CREATOR = new SwitchParcelCreator(17);
    public final byte[] bytes;
    public final int first;
    public final int second;

    public BytesRecord(byte[] bytes, int first, int second) {
        this.bytes = bytes;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ints go first with writeInt, then the bytes, all between the O call and the S call
        // that takes its value. A reader built for this layout relies on the field numbers, so
        // renumbering breaks the round trip through CREATOR.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 1, 4);
        parcel.writeInt(this.first);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.second);
        f4_2.A(parcel, 3, this.bytes);
        f4_2.S(parcel, start);
    }
}
