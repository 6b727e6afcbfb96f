// Stand-in for AndroidX core's ViewCompat (as the merged code calls it): its per-view accessibility delegate map.
package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompat() {
    }
}
