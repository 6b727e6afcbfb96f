/*
 * A request that registers a listener binder with the wearable service, along with its intent
 * filters, a channel token and a capability string. CREATOR is SwitchParcelCreator type 21.
 */
package wearable;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** An add-listener request: the listener binder, its filters, a channel token and a capability. */
public final class IntentFilterRecord extends ParcelableBase {
    public static final Parcelable.Creator<IntentFilterRecord> CREATOR = new SwitchParcelCreator(21);
    public final IBinder listener;
    public final IntentFilter[] filters;
    public final String channelToken;
    public final String capability;

    public IntentFilterRecord(IBinder listener, IntentFilter[] filters, String channelToken, String capability) {
        this.listener = listener;
        this.filters = filters;
        this.channelToken = channelToken;
        this.capability = capability;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // Field 1 is absent. The binder is field 2, written through SafeParcelWriter's IBinder
        // helper. The filter array is field 3, with flags passed on to each IntentFilter.
        // channelToken and capability follow as fields 4 and 5.
        SafeParcelWriter.writeIBinder(parcel, 2, this.listener);
        SafeParcelWriter.writeTypedArray(parcel, 3, this.filters, flags);
        f4_2.F(parcel, 4, this.channelToken);
        f4_2.F(parcel, 5, this.capability);
        f4_2.S(parcel, start);
    }
}
