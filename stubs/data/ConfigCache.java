// Stand-in for Firebase Remote Config's ConfigCacheClient (as the app calls it): one set of config values.
package data;

import java.util.Map;

public final class ConfigCache {
    private final Map<String, String> values;

    public ConfigCache(Map<String, String> values) {
        this.values = values;
    }

    /** The config container: the key to value map. */
    public Map<String, String> getContainer() {
        return values;
    }
}
