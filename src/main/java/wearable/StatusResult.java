package wearable;

import app.dispatch.CapabilityDescriptor;
import com.google.android.gms.common.api.Status;

/**
 * Pairs a status with the capability it describes. getStatus() returns only the status, never the
 * capability.
 */
public final class StatusResult implements com.google.android.gms.common.api.Result {
    public final Status status;
    public final CapabilityDescriptor capability;

    public StatusResult(Status status, CapabilityResult capabilityResult) {
        this.status = status;
        this.capability = capabilityResult;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
