// Stand-in for Play services Wearable's CapabilityClient.OnCapabilityChangedListener: told when the nodes of a capability change.
package app.dispatch;

public interface CapabilityListener {
    void onCapabilityChanged(CapabilityDescriptor capabilityInfo);
}
