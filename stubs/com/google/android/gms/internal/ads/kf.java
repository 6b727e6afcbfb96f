// Stand-in for Play services' BaseProxy (as the merged code calls it): a binder proxy that writes its interface token (v0) and runs a transaction (k0).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class kf implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public kf(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A data parcel with the interface token written. */
    public final Parcel v0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends the data as transaction code and reads the reply's exception; a dead remote throws IllegalStateException. */
    public final void k0(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // Play services' BaseProxy lets the RemoteException propagate to its caller; this stub
            // wraps it in an unchecked exception instead.
            throw new IllegalStateException("Remote call " + code + " failed", e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
