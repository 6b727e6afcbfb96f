// Stand-in for Play services Wearable's CapabilityClient.OnCapabilityChangedListener (as the app calls it).
package wear;

public interface NodeChangeListener {
    void onDataChanged(NodeChange change);
}
