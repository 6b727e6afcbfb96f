package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import parcelable.ParcelableBase;

/**
 * Packs one int and two booleans into a Parcel, each written right after a call carrying its own
 * number and 4. The constructor takes the value first, then enabled, then visible, which matches
 * the order they are written.
 */
public final class FlagsParcelable extends ParcelableBase {
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new SwitchParcelCreator(4);
    public final boolean enabled;
    public final int value;
    public final boolean visible;

    public FlagsParcelable(int value, boolean enabled, boolean visible) {
        this.value = value;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.value);
        f4_2.L(parcel, 3, 4);
        // Booleans go out as ints: enabled true writes 1 and false writes 0, and visible on the
        // next lines follows the same rule.
        parcel.writeInt(this.enabled ? 1 : 0);
        f4_2.L(parcel, 4, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        f4_2.S(parcel, start);
    }
}
