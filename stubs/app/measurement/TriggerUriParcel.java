// Stand-in for Firebase measurement's trigger URI parcel: a URI, when it was made and its source.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.measurement.y3_2;

public final class TriggerUriParcel implements Parcelable {
    public static final Parcelable.Creator<TriggerUriParcel> CREATOR = new Parcelable.Creator<TriggerUriParcel>() {
        @Override
        public TriggerUriParcel createFromParcel(Parcel parcel) {
            int end = y3_2.B(parcel);
            String uri = null;
            long timestamp = 0;
            int source = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 1: uri = y3_2.g(parcel, header); break;
                    case 2: timestamp = y3_2.w(parcel, header); break;
                    case 3: source = y3_2.v(parcel, header); break;
                    default: y3_2.A(parcel, header); break;
                }
            }
            y3_2.l(parcel, end);
            return new TriggerUriParcel(uri, timestamp, source);
        }

        @Override
        public TriggerUriParcel[] newArray(int size) {
            return new TriggerUriParcel[size];
        }
    };

    public final String uri;
    public final long creationTimestamp;
    public final int source;

    public TriggerUriParcel(String uri, long creationTimestamp, int source) {
        this.uri = uri;
        this.creationTimestamp = creationTimestamp;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, uri);
        SafeParcelWriter.writeLong(parcel, 2, creationTimestamp);
        SafeParcelWriter.writeInt(parcel, 3, source);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
