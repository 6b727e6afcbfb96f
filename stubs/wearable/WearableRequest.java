// Stand-in for Play services Wearable's IRpcResponseCallback proxy: sends the reply to a request message (transaction 1).
package wearable;

import android.os.IBinder;

public final class WearableRequest extends com.google.android.gms.internal.ads.kf {
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IRpcResponseCallback";

    public WearableRequest(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
