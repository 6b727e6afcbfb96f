// Stand-in for Play services wearable's CapabilityClient.OnCapabilityChangedListener (as the merged code calls it): told a watch capability changed.
package app.listener;

import app.dispatch.CapabilityDescriptor;

public interface ClientListener {
    void onEvent(CapabilityDescriptor info);
}
