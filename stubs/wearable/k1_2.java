// Stand-in for Play services wearable's status-and-result response parcel.
package wearable;

import com.google.android.gms.common.api.Status;

public final class k1_2 {
    public final Status a;
    public final Object c;

    public k1_2(Status status, Object result) {
        this.a = status;
        this.c = result;
    }
}
