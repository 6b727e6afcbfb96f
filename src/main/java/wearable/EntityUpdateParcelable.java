/*
 * An event parcelable with no fields of its own. CREATOR is IndexedParcelCreator index 4.
 * writeToParcel hands the value of f4_2.O straight to f4_2.S, with nothing written in between.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import creators.IndexedParcelCreator;
import parcelable.ParcelableBase;

/** An entity-update event from the wearable service; the listener ignores it. */
public final class EntityUpdateParcelable extends ParcelableBase {
    public static final Parcelable.Creator<EntityUpdateParcelable> CREATOR = new IndexedParcelCreator(4);

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        f4_2.S(parcel, f4_2.O(parcel, 20293));
    }
}
