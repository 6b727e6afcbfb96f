// Stand-in for Firebase's FirebaseApp component registry (as the app calls it): one instance of each component, made on first use.
package appcore;

import config.ConfigClient;

import java.util.HashMap;

public final class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AppRegistry() {
    }

    public static AppRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            // Other types throw here, whereas FirebaseApp.get gives null for a component with no
            // provider.
            if (type != ConfigClient.class) {
                throw new IllegalArgumentException("No component registered for " + type.getName());
            }
            component = new ConfigClient();
            components.put(type, component);
        }
        return component;
    }
}
