// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (as the app calls it): reads a value from the active or default config.
package data;

import android.util.Log;

public final class ParameterHandler {
    public final ConfigCache activeCache;
    public final ConfigCache defaultCache;

    public ParameterHandler(ConfigCache activeCache, ConfigCache defaultCache) {
        this.activeCache = activeCache;
        this.defaultCache = defaultCache;
    }

    /** The string under key in cache, or null when absent. */
    public static String getStringFromCache(ConfigCache cache, String key) {
        return cache == null ? null : cache.getContainer().get(key);
    }

    /** Tells the config listeners that an active value was read. */
    public void notifyListeners(String key, Object container) {
        // Only logs the key, while Firebase's handler runs each registered listener with the key
        // and container.
        Log.d("RemoteConfig", "active value read: " + key);
    }

    public static void logMissingValue(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
