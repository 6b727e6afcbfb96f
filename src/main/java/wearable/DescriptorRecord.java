package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a file descriptor (a channel stream). */
public final class DescriptorRecord extends ParcelableBase {
    public static final Parcelable.Creator<DescriptorRecord> CREATOR = new SwitchParcelCreator(1);
    public final int statusCode;
    public final ParcelFileDescriptor fd;

    public DescriptorRecord(int statusCode, ParcelFileDescriptor fd) {
        this.statusCode = statusCode;
        this.fd = fd;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 3, this.fd, flags);
        f4_2.S(parcel, start);
    }
}
