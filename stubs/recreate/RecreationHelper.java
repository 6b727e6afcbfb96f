// Stand-in for AndroidX core's ActivityRecreator (as the merged code calls it): the ActivityThread stop methods found by reflection.
package recreate;

import java.lang.reflect.Method;

public final class RecreationHelper {
    public static final Method performStopWithReason = find(true);
    public static final Method performStop = find(false);

    private RecreationHelper() {
    }

    private static Method find(boolean withReason) {
        try {
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Method m = withReason
                    ? thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class, String.class)
                    : thread.getDeclaredMethod("performStopActivity", android.os.IBinder.class, boolean.class);
            m.setAccessible(true);
            return m;
        } catch (Throwable t) {
            return null;
        }
    }
}
