/*
 * Carries a version number and a ConnectionConfiguration into a Parcel. The version goes out as a
 * plain int after a call carrying 2 and 4. The configuration is passed with 3 and with the
 * caller's flags, so nested writing sees the same flags.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.wearable.ConnectionConfiguration;

import parcelable.ParcelableBase;

public final class ConnectionConfigParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionConfigParcelable> CREATOR = new SwitchParcelCreator(7);
    public final ConnectionConfiguration config;
    public final int version;

    public ConnectionConfigParcelable(int version, ConnectionConfiguration config) {
        this.version = version;
        this.config = config;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value is passed to the last call, so every field write must stay between
        // these two calls.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.version);
        f4_2.D(parcel, 3, this.config, flags);
        f4_2.S(parcel, start);
    }
}
