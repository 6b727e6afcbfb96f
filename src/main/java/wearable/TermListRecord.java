/*
 * Holds a status code and a list of terms, and writes them into a Parcel as numbered fields: 1 for
 * the int and 2 for the list.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

import java.util.ArrayList;

/** A status and a list of terms. */
public final class TermListRecord extends ParcelableBase {
    public static final Parcelable.Creator<TermListRecord> CREATOR = new SwitchParcelCreator(19);
    public final int statusCode;
    public final ArrayList terms;

    public TermListRecord(int statusCode, ArrayList terms) {
        this.statusCode = statusCode;
        this.terms = terms;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the final call, so every field write has to stay
        // between the two.
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        f4_2.J(parcel, 2, this.terms);
        f4_2.S(parcel, start);
    }
}
