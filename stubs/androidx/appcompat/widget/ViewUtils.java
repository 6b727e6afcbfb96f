// Stand-in for AppCompat's ViewUtils (as the app calls it): runs View.computeFitSystemWindows.
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.view.View;

import java.lang.reflect.Method;

public final class ViewUtils {
    private ViewUtils() {
    }

    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        try {
            // The Method is looked up on every call, where AppCompat's ViewUtils caches it once.
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            method.invoke(view, inoutInsets, outLocalInsets);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Without the framework method the view keeps none of the insets for itself.
            outLocalInsets.set(0, 0, 0, 0);
        }
    }
}
