/*
 * Wraps another capability listener together with a name and passes every capability change
 * straight to it, unchanged. Equality and hashing combine the delegate with the name, so one
 * delegate registered under two names counts as two different listeners in sets and maps.
 */
package wearable;

import app.dispatch.CapabilityDescriptor;
import app.dispatch.CapabilityListener;

public final class ForwardingListener implements CapabilityListener {
    public final CapabilityListener delegate;
    public final String name;

    public ForwardingListener(CapabilityListener capabilityListener, String name) {
        this.delegate = capabilityListener;
        this.name = name;
    }

    @Override
    public final void onCapabilityChanged(CapabilityDescriptor capabilityInfo) {
        this.delegate.onCapabilityChanged(capabilityInfo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ForwardingListener.class != obj.getClass()) {
            return false;
        }
        ForwardingListener forwardingListener = (ForwardingListener) obj;
        // Throws NullPointerException if this object's delegate or name is null.
        return this.delegate.equals(forwardingListener.delegate) && this.name.equals(forwardingListener.name);
    }

    @Override
    public final int hashCode() {
        // Equal objects share a delegate and a name, so they hash alike: the delegate's hash times
        // 31 plus the name's hash.
        return this.name.hashCode() + (this.delegate.hashCode() * 31);
    }
}
