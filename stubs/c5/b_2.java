// Stand-in for Firebase App Check's StorageHelper (as the merged code calls it): where the app's stored token would be kept; none is stored.
package c5;

public final class b_2 {
    public final e9.g_2 app;

    public b_2(e9.g_2 app) {
        this.app = app;
    }
}
