// Stand-in for Play services Wearable's listener registration (WearableClientImpl add/removeListener): builds the listener binder
// (wearable.WearableListenerStub, which lives in the app tree, so it is made by name), puts the listener in the stub's
// holder field and sends the add-listener request (IntentFilterRecord layout) to the wearable service.
package wearable;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ListenerRegistry {
    public static final String MESSAGE_RECEIVED = "com.google.android.gms.wearable.MESSAGE_RECEIVED";
    public static final String CAPABILITY_CHANGED = "com.google.android.gms.wearable.CAPABILITY_CHANGED";

    private ListenerRegistry() {
    }

    /** Registers listener in the stub's field (messageListener, channelListener...) for action; null when no service is there. */
    public static IBinder add(String action, String field, Object listener) {
        IBinder service = ClientConnection.service();
        if (service == null) {
            return null;
        }
        try {
            IntentFilter[] filters = {new IntentFilter(action)};
            Class<?> type = Class.forName("wearable.WearableListenerStub");
            IBinder stub = (IBinder) type.getConstructor(IntentFilter[].class).newInstance((Object) filters);
            type.getField(field).set(stub, new androidx.emoji2.text.f_2(Looper.getMainLooper(), listener, listener));
            WearableServiceProxy proxy = new WearableServiceProxy(service);
            Parcel data = proxy.v0();
            data.writeInt(1);
            int start = SafeParcelWriter.beginObjectHeader(data);
            SafeParcelWriter.writeIBinder(data, 2, stub);
            SafeParcelWriter.writeTypedArray(data, 3, filters, 0);
            SafeParcelWriter.finishObjectHeader(data, start);
            proxy.k0(data, WearableServiceProxy.ADD_LISTENER);
            return stub;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Unregisters the stub and detaches its listeners. */
    public static void remove(IBinder stub) {
        IBinder service = ClientConnection.service();
        if (service != null) {
            WearableServiceProxy proxy = new WearableServiceProxy(service);
            Parcel data = proxy.v0();
            data.writeStrongBinder(stub);
            proxy.k0(data, WearableServiceProxy.REMOVE_LISTENER);
        }
        try {
            stub.getClass().getMethod("clearListeners").invoke(stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
