/*
 * Holds an icon's width, height and URL as a value and writes them to a Parcel. The URL is written
 * first with 1, then width with 2 and height with 3, even though the constructor takes width and
 * height first. equals and hashCode use the same three fields, so equal icons always hash the
 * same.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.f4_2;

import parcelable.ParcelableBase;
import text.StringBuilders;

import java.util.Locale;
import java.util.Objects;

public final class WebIconParcelable extends ParcelableBase {
    public static final Parcelable.Creator<WebIconParcelable> CREATOR = new SwitchParcelCreator(20);
    public final int height;
    public final String url;
    public final int width;

    public WebIconParcelable(int width, int height, String url) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WebIconParcelable.class != obj.getClass()) {
            return false;
        }
        WebIconParcelable webIconParcelable = (WebIconParcelable) obj;
        // Objects.equals lets two null URLs match, and it never throws when the URL is null.
        return this.width == webIconParcelable.width && this.height == webIconParcelable.height && Objects.equals(this.url, webIconParcelable.url);
    }

    @Override
    public final int hashCode() {
        // Objects.hash tolerates a null URL. For a null URL at 0x0: 1*31 + 0 = 31, then 31*31 + 0
        // = 961, then 961*31 + 0 = 29791.
        return Objects.hash(this.url, Integer.valueOf(this.width), Integer.valueOf(this.height));
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        // The text is built from width, then x, then height, so 48 by 32 gives 48x32 before the
        // URL is passed on.
        return StringBuilders.appendAndBuild(new StringBuilder("WebIconParcelable{").append(this.width).append("x").append(this.height).append(" - "), this.url, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here is passed to the closing call after the three field writes.
        int start = f4_2.O(parcel, 20293);
        f4_2.F(parcel, 1, this.url);
        f4_2.L(parcel, 2, 4);
        parcel.writeInt(this.width);
        f4_2.L(parcel, 3, 4);
        parcel.writeInt(this.height);
        f4_2.S(parcel, start);
    }
}
