package wearable;

import app.dispatch.CapabilityDescriptor;
import com.google.android.gms.common.api.Status;

/**
 * Pairs a status with the capability it describes. q() returns only the status, never the
 * capability.
 */
public final class StatusResult implements com.google.android.gms.common.api.j_2 {
    public final Status status;
    public final CapabilityDescriptor capability;

    public StatusResult(Status status, CapabilityResult capabilityResult) {
        this.status = status;
        this.capability = capabilityResult;
    }

    @Override
    public final Status q() {
        return this.status;
    }
}
