/*
 * The reply to a capability lookup: a status code and a CapabilityInfo. CREATOR is
 * SwitchParcelCreator type 0.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** The reply to a capability lookup: status and the capability with its nodes. */
public final class RecordWithSub extends ParcelableBase {
    public static final Parcelable.Creator<RecordWithSub> CREATOR = new SwitchParcelCreator(0);
    public final int statusCode;
    public final CapabilityInfo capability;

    public RecordWithSub(int statusCode, CapabilityInfo capability) {
        this.statusCode = statusCode;
        this.capability = capability;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Status is field 2 and the capability field 3, with flags passed on to its own writing.
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.D(parcel, 3, this.capability, flags);
        f4_2.S(parcel, start);
    }
}
