package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a channel (the reply to opening a channel). */
public final class SubRecord extends ParcelableBase {
    public static final Parcelable.Creator<SubRecord> CREATOR = new SwitchParcelCreator(10);
    public final int statusCode;
    public final SubRecordC channel;

    public SubRecord(int statusCode, SubRecordC channel) {
        this.statusCode = statusCode;
        this.channel = channel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 3, this.channel, flags);
        f4_2.S(parcel, start);
    }
}
