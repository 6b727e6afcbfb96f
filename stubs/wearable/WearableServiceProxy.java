// Stand-in for Play services Wearable's IWearableService proxy: the binder calls to the wearable service (14 = local node, 15 = connected nodes).
package wearable;

import android.os.IBinder;

public final class WearableServiceProxy extends com.google.android.gms.internal.ads.kf {
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableService";

    public WearableServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
