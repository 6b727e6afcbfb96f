// Stand-in for Firebase Remote Config (as the app calls it): nothing is fetched, so every value comes from the defaults.
package remoteconfig;

import data.ConfigCache;
import data.ParameterHandler;

import java.util.HashMap;

public final class RemoteConfig {
    private static RemoteConfig instance;

    public final ParameterHandler parameterHandler;

    private RemoteConfig() {
        HashMap<String, String> defaults = new HashMap<>();
        // The buy screen offers both the subscription and the lifetime product.
        defaults.put("premium_buy_option", "both");
        parameterHandler = new ParameterHandler(new ConfigCache(new HashMap<>()), new ConfigCache(defaults));
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }
}
