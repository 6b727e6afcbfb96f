// Stand-in for Play services' DataHolder: a closable block of rows (z = row count) with its column names.
package com.google.android.gms.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.y3_2;

import java.io.Closeable;

public final class DataHolder implements Parcelable, Closeable {
    public static final Parcelable.Creator<DataHolder> CREATOR = new Parcelable.Creator<DataHolder>() {
        @Override
        public DataHolder createFromParcel(Parcel parcel) {
            int end = y3_2.B(parcel);
            String[] columns = null;
            int rows = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1:
                        int size = y3_2.y(parcel, header);
                        int pos = parcel.dataPosition();
                        columns = size == 0 ? null : parcel.createStringArray();
                        parcel.setDataPosition(pos + size);
                        break;
                    case 2:
                        // Field 2 is read as a plain row count; in Play services field 2 holds the
                        // CursorWindow array that the rows are counted from.
                        rows = y3_2.v(parcel, header);
                        break;
                    default:
                        y3_2.A(parcel, header);
                        break;
                }
            }
            y3_2.l(parcel, end);
            return new DataHolder(columns, rows);
        }

        @Override
        public DataHolder[] newArray(int size) {
            return new DataHolder[size];
        }
    };

    public final String[] columns;
    public final int rowCount;
    private boolean closed;

    public DataHolder(String[] columns, int rowCount) {
        this.columns = columns;
        this.rowCount = rowCount;
    }

    @Override
    public synchronized void close() {
        // This only sets a flag; the real close also closes the CursorWindows holding the data.
        this.closed = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        if (columns != null) {
            parcel.writeInt(0xFFFF0001);
            parcel.writeInt(0);
            int begin = parcel.dataPosition();
            parcel.writeStringArray(columns);
            int endPos = parcel.dataPosition();
            parcel.setDataPosition(begin - 4);
            parcel.writeInt(endPos - begin);
            parcel.setDataPosition(endPos);
        }
        SafeParcelWriter.writeInt(parcel, 2, rowCount);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
