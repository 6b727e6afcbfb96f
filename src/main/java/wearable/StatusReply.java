/*
 * The shared base of replies that carry a status code and one value. Subclasses give only a
 * CREATOR and a constructor, and this writeToParcel writes both fields for all of them.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A reply of the wearable service: a status code in field 2 and one value (a text or a parcelable) in field 3. */
public abstract class StatusReply extends ParcelableBase {
    public final int statusCode;
    private final Object value;

    StatusReply(int statusCode, Object value) {
        this.statusCode = statusCode;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        // A String goes as text. Anything else, null included, takes the Parcelable branch, so a
        // value of another type throws ClassCastException.
        if (value instanceof String) {
            f4_2.F(parcel, 3, (String) value);
        } else {
            f4_2.D(parcel, 3, (Parcelable) value, flags);
        }
        f4_2.S(parcel, start);
    }
}
