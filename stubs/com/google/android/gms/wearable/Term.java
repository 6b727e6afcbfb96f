// Stand-in for a Play services Wearable list entry (as the merged code names it): one text term.
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.y3_2;

public final class Term implements Parcelable {
    public static final Parcelable.Creator<Term> CREATOR = new Parcelable.Creator<Term>() {
        @Override
        public Term createFromParcel(Parcel parcel) {
            int end = y3_2.B(parcel);
            String text = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 1) {
                    text = y3_2.g(parcel, header);
                } else {
                    y3_2.A(parcel, header);
                }
            }
            y3_2.l(parcel, end);
            return new Term(text);
        }

        @Override
        public Term[] newArray(int size) {
            return new Term[size];
        }
    };

    public final String text;

    public Term(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, text);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
