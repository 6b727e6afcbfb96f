// Stand-in for AndroidX WebKit's feature check (as the app calls it): b() = WEB_MESSAGE_ARRAY_BUFFER supported; there is no WebView provider here, so false.
package l;

public final class a {
    private a() {
    }

    public static boolean b() {
        return false;
    }
}
