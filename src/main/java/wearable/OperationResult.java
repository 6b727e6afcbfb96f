/*
 * The result of a local-node call: the Status returned by getStatus and the node it carried.
 */
package wearable;

import com.google.android.gms.common.api.Status;

/** The result of a local-node call: the status and the node (null on failure). */
public final class OperationResult implements com.google.android.gms.common.api.Result {
    public final Status status;
    public final NamedFlagRecord node;

    public OperationResult(Status status, NamedFlagRecord node) {
        this.status = status;
        this.node = node;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
