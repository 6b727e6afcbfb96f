// Stand-in for Play services Wearable's IWearableService proxy: the binder calls to the wearable service (14 = local node, 15 = connected nodes).
package wearable;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class WearableServiceProxy extends com.google.android.gms.internal.ads.kf {
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableService";
    /** sendMessage(nodeId, path, data); reply: status, request id. */
    public static final int SEND_MESSAGE = 12;
    public static final int LOCAL_NODE = 14;
    public static final int CONNECTED_NODES = 15;
    /** addListener(IntentFilterRecord); removeListener(listener binder). */
    public static final int ADD_LISTENER = 16;
    public static final int REMOVE_LISTENER = 17;
    /** sendFile over a channel: nodeId, path, file name, bytes; reply: status. */
    public static final int SEND_FILE = 40;
    /** getCapability(name, filter); reply: RecordWithSub (status, CapabilityInfo). */
    public static final int GET_CAPABILITY = 43;

    public WearableServiceProxy(IBinder remote) {
        super(remote, DESCRIPTOR);
    }

    /** Runs a call and returns its reply parcel (the caller recycles it), past the exception header. */
    public Parcel call(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            // A failed transact comes out as IllegalStateException, where a generated AIDL proxy
            // throws RemoteException.
            throw new IllegalStateException("Remote call " + code + " failed", e);
        } finally {
            data.recycle();
        }
    }
}
