/*
 * Writes an int state and a boolean flag to a Parcel. The state follows a call carrying 2 and 4.
 * The flag follows one carrying 3 and 4 and goes out as 1 for true or 0 for false.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import parcelable.ParcelableBase;

public final class StateParcelable extends ParcelableBase {
    public static final Parcelable.Creator<StateParcelable> CREATOR = new SwitchParcelCreator(5);
    public final boolean active;
    public final int state;

    public StateParcelable(int state, boolean active) {
        this.state = state;
        this.active = active;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.state);
        f4_2.L(parcel, 3, 4);
        parcel.writeInt(this.active ? 1 : 0);
        f4_2.S(parcel, start);
    }
}
