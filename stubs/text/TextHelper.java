// Stand-in for a WorkManager string helper (as the app calls it): joins two strings.
package text;

public final class TextHelper {
    public static String concat(String a, String b) {
        return a + b;
    }
}
