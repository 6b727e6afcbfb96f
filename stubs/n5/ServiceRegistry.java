// Stand-in for the Mobile Ads SDK's service registry (as the app calls it): holds the debug-menu link opener.
package n5;

import r5.UriOpener;

public final class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
    public final UriOpener uriOpener = new UriOpener();

    private ServiceRegistry() {
    }
}
