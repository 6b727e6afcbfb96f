// Stand-in for Play services Wearable's ConnectionConfiguration: one configured link to a device (name, address, type, role, enabled).
package com.google.android.gms.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionConfiguration implements Parcelable {
    public static final Parcelable.Creator<ConnectionConfiguration> CREATOR = new Parcelable.Creator<ConnectionConfiguration>() {
        @Override
        public ConnectionConfiguration createFromParcel(Parcel parcel) {
            int end = com.google.android.gms.internal.measurement.y3_2.B(parcel);
            String name = null;
            String address = null;
            int type = 0;
            int role = 0;
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2: name = com.google.android.gms.internal.measurement.y3_2.g(parcel, header); break;
                    case 3: address = com.google.android.gms.internal.measurement.y3_2.g(parcel, header); break;
                    case 4: type = com.google.android.gms.internal.measurement.y3_2.v(parcel, header); break;
                    case 5: role = com.google.android.gms.internal.measurement.y3_2.v(parcel, header); break;
                    case 6: enabled = com.google.android.gms.internal.measurement.y3_2.s(parcel, header); break;
                    default: com.google.android.gms.internal.measurement.y3_2.A(parcel, header); break;
                }
            }
            com.google.android.gms.internal.measurement.y3_2.l(parcel, end);
            return new ConnectionConfiguration(name, address, type, role, enabled);
        }

        @Override
        public ConnectionConfiguration[] newArray(int size) {
            return new ConnectionConfiguration[size];
        }
    };

    public final String name;
    public final String address;
    public final int type;
    public final int role;
    public final boolean enabled;

    public ConnectionConfiguration(String name, String address, int type, int role, boolean enabled) {
        this.name = name;
        this.address = address;
        this.type = type;
        this.role = role;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name);
        SafeParcelWriter.writeString(parcel, 3, address);
        SafeParcelWriter.writeInt(parcel, 4, type);
        SafeParcelWriter.writeInt(parcel, 5, role);
        SafeParcelWriter.writeBoolean(parcel, 6, enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
