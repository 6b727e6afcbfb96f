// Stand-in for Play services Wearable's CapabilityInfo implementation in a lookup reply: the capability as read from the reply record.
package wearable;

import app.dispatch.CapabilityDescriptor;

import java.util.Set;

public final class CapabilityResult implements CapabilityDescriptor {
    public final CapabilityDescriptor info;

    public CapabilityResult(CapabilityDescriptor info) {
        this.info = info;
    }

    @Override
    public String getName() {
        return this.info.getName();
    }

    @Override
    public Set getCapabilities() {
        return this.info.getCapabilities();
    }
}
