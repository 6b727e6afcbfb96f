package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;
import parcelable.ParcelableBase;

/** A status and a text. */
public final class TextPayload extends ParcelableBase {
    public static final Parcelable.Creator<TextPayload> CREATOR = new SwitchParcelCreator(11);
    public final int statusCode;
    public final String text;

    public TextPayload(int statusCode, String text) {
        this.statusCode = statusCode;
        this.text = text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = f4_2.O(parcel, 20293);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        f4_2.F(parcel, 3, this.text);
        f4_2.S(parcel, start);
    }
}
