/*
 * A status code plus an array of ConnectionConfiguration objects. CREATOR is SwitchParcelCreator
 * type 8.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.wearable.ConnectionConfiguration;
import parcelable.ParcelableBase;

/** A status and the connection configurations. */
public final class ConnectionConfigArrayRecord extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionConfigArrayRecord> CREATOR = new SwitchParcelCreator(8);
    public final int statusCode;
    public final ConnectionConfiguration[] configs;

    public ConnectionConfigArrayRecord(int statusCode, ConnectionConfiguration[] configs) {
        this.statusCode = statusCode;
        this.configs = configs;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        // The status is field 2; nothing is written as field 1.
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        // The array goes out as field 3 through the public SafeParcelWriter helper, which writes
        // each ConnectionConfiguration in turn and passes flags on to each element.
        SafeParcelWriter.writeTypedArray(parcel, 3, this.configs, flags);
        f4_2.S(parcel, start);
    }
}
