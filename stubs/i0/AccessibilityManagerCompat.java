// Stand-in for AndroidX core's AccessibilityManagerCompat: the recommended timeout for given content flags.
package i0;

import android.view.accessibility.AccessibilityManager;

public final class AccessibilityManagerCompat {
    private AccessibilityManagerCompat() {
    }

    public static int getRecommendedTimeoutMillis(AccessibilityManager manager, int uiContentFlags) {
        return manager.getRecommendedTimeoutMillis(0, uiContentFlags);
    }
}
