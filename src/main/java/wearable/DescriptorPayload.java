package wearable;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a file descriptor (an asset). */
public final class DescriptorPayload extends ParcelableBase {
    public static final Parcelable.Creator<DescriptorPayload> CREATOR = new SwitchParcelCreator(2);
    public final int statusCode;
    public final ParcelFileDescriptor fd;

    public DescriptorPayload(int statusCode, ParcelFileDescriptor fd) {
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
