// Stand-in for Play services Wearable's CapabilityInfo interface: a capability's name and the nodes that have it (also read as wear.NodeChange.getNodes()).
package app.dispatch;

import java.util.Set;

public interface CapabilityDescriptor extends wear.NodeChange {
    String getName();

    Set getCapabilities();

    @Override
    default Set getNodes() {
        return getCapabilities();
    }
}
