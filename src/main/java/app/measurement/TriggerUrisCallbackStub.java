/*
 * Receives trigger URI lists from the remote side. For code 2, a0 reads a typed TriggerUriParcel
 * list, passes the Parcel to x_2.d, then calls onTriggerUrisReceived. That method publishes the
 * list into the shared AtomicReference and wakes any thread waiting on it.
 */
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends w_2 implements TriggerUrisCallback {

    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(ServiceHost host, AtomicReference resultRef) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = resultRef;
    }

    @Override
    public final void onTriggerUrisReceived(List uris) {
        AtomicReference atomicReference = this.resultRef;
        // Setting and notifying happen under the reference's own monitor, which notifyAll
        // requires, so a waiter synchronized on it sees the list when woken.
        synchronized (atomicReference) {
            atomicReference.set(uris);
            atomicReference.notifyAll();
        }
    }

    @Override
    public final boolean a0(int code, Parcel source, Parcel reply) {
        if(code == 2) {
            ArrayList uris = source.createTypedArrayList(TriggerUriParcel.CREATOR);
            x_2.d(source);
            onTriggerUrisReceived(uris);
            return true;
        }
        // Any other code is reported as not handled.
        return false;
    }
}
