// Stand-in for Play services Wearable's client connection (GmsClient): hands out the wearable service proxy over the service binder that the watch stand-in installs.
package wearable;

import android.content.Context;
import android.os.IBinder;

import java.util.Collections;
import java.util.Set;

public final class ClientConnection implements com.google.android.gms.common.api.c_2 {
    private static volatile IBinder service;

    public final Context context;

    public ClientConnection(Context context) {
        this.context = context;
    }

    /** How often the service was removed; listener stubs registered before a removal are gone with it. */
    static int removals;

    /** Installs (or, with null, removes) the wearable service's binder. */
    public static void setService(IBinder binder) {
        if (binder == null) {
            removals++;
        }
        service = binder;
    }

    /** The installed wearable service binder, or null. */
    public static IBinder service() {
        return service;
    }

    /** getService: the proxy; IllegalStateException when no wearable service is there. */
    public WearableServiceProxy u() {
        IBinder binder = service;
        if (binder == null || !binder.isBinderAlive()) {
            throw new IllegalStateException("Wearable API is not available on this device");
        }
        return new WearableServiceProxy(binder);
    }

    @Override
    public boolean n() {
        return false;
    }

    @Override
    public void h(common.AccountAccessor accessor, Set scopes) {
    }

    @Override
    public Set a() {
        return Collections.emptySet();
    }

    @Override
    public void b(String reason) {
    }
}
