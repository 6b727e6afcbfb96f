package wearable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Pairs a status with a node list. q() returns only the status.
 */
public final class NodeListResult implements com.google.android.gms.common.api.j_2 {
    public final ArrayList nodes;
    public final Status status;

    public NodeListResult(Status status, ArrayList nodes) {
        this.status = status;
        this.nodes = nodes;
    }

    @Override
    public final Status q() {
        return this.status;
    }
}
