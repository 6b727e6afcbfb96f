/*
 * A Binder that receives exactly one kind of answer from the wearable service and completes a
 * WearableOperation with it. Mode 4 reads a NestedRecord and builds an OperationResult; mode 3
 * reads a ListRecord and builds a NodeListResult. A missing record makes the result come from
 * operation.H with Status(8).
 */
package wearable;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * The callback binder a WearableOperation hands to the wearable service. The service answers by
 * calling transaction {@code mode}: 4 with a NestedRecord (the local node), 3 with a ListRecord
 * (the connected nodes). Either sets the operation's result.
 */
public final class OperationCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.wearable.internal.IWearableCallbacks";
    public final WearableOperation operation;
    public final int mode;

    public OperationCallback(WearableOperation operation, int mode) {
        this.operation = operation;
        this.mode = mode;
        // No owner interface is attached, so queryLocalInterface gives null and all calls arrive
        // through onTransact.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Binder's default handling takes any code other than mode, and any mode other than 3 or
        // 4; e.g. a mode-4 callback ignores code 3 here.
        if (code != this.mode || (this.mode != 3 && this.mode != 4)) {
            return super.onTransact(code, data, reply, flags);
        }
        // Parcel.enforceInterface throws SecurityException if the caller did not write DESCRIPTOR
        // first.
        data.enforceInterface(DESCRIPTOR);
        if (this.mode == 4) {
            // A leading int of 0 means no record was sent; a non-zero value means one follows for
            // CREATOR to read.
            NestedRecord record = data.readInt() != 0 ? NestedRecord.CREATOR.createFromParcel(data) : null;
            this.operation.setResult(record == null
                    ? this.operation.H(new Status(8))
                    : new OperationResult(new Status(record.statusCode), record.node));
        } else {
            ListRecord record = data.readInt() != 0 ? ListRecord.CREATOR.createFromParcel(data) : null;
            this.operation.setResult(record == null
                    ? this.operation.H(new Status(8))
                    : new NodeListResult(new Status(record.statusCode), record.nodes != null ? record.nodes : new ArrayList()));
        }
        // Writes the no-exception header that a reading caller expects, when a reply parcel is
        // present.
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
