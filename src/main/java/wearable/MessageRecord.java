package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a nested record. */
public final class MessageRecord extends ParcelableBase {
    public static final Parcelable.Creator<MessageRecord> CREATOR = new SwitchParcelCreator(25);
    public final int statusCode;
    public final MessageSubRecord record;

    public MessageRecord(int statusCode, MessageSubRecord record) {
        this.statusCode = statusCode;
        this.record = record;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 3, this.record, flags);
        f4_2.S(parcel, start);
    }
}
