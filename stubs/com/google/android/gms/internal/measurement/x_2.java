// Stand-in for Play services' parcel codec (as the merged code calls it): d() checks that nothing is left unread.
package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class x_2 {
    private x_2() {
    }

    public static void d(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
