// Stand-in for Play services' Wearable.WearableOptions (as the app names it): the default options of a wearable client.
package nodes;

public final class DispatchHolder {
    public static final DispatchHolder instance = new DispatchHolder();

    private DispatchHolder() {
    }
}
