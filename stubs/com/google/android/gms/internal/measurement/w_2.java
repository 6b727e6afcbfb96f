// Stand-in for Play services' BaseStub (as the merged code calls it): a binder that checks its interface token and hands the call to a0().
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class w_2 extends Binder {
    public w_2(String descriptor) {
        attachInterface(null, descriptor);
    }

    /** Handles one transaction; false when the code is not known. */
    public abstract boolean a0(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > FIRST_CALL_TRANSACTION + 0xFFFFFF - 1 || code < FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return a0(code, data, reply);
    }
}
