// Stand-in for Play services Wearable's CapabilityInfo (as the app calls it): the nodes that have a capability.
package wear;

import java.util.Set;

public interface NodeChange {
    Set getNodes();
}
