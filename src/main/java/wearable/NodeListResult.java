package wearable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Pairs a status with a node list. getStatus() returns only the status.
 */
public final class NodeListResult implements com.google.android.gms.common.api.Result {
    public final ArrayList nodes;
    public final Status status;

    public NodeListResult(Status status, ArrayList nodes) {
        this.status = status;
        this.nodes = nodes;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
