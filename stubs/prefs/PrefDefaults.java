// Stand-in for Firebase Remote Config's default-value constants (as the app calls it).
package prefs;

public final class PrefDefaults {
    public static final int DEFAULT_VALUE = 0;
}
