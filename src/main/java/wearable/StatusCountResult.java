package wearable;

import com.google.android.gms.common.api.Status;

/**
 * Pairs a status with a count. getStatus() exposes only the status.
 */
public final class StatusCountResult implements com.google.android.gms.common.api.Result {
    public final Status status;
    public final int count;

    public StatusCountResult(Status status, int count) {
        this.status = status;
        this.count = count;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
