// Stand-in for Play services' Wearable.API (as the app names it): the API that a wearable client is built on.
package nodes;

public final class AppDispatchers {
    public static final AppDispatchers API = new AppDispatchers();

    private AppDispatchers() {
    }
}
