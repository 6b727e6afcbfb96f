// Stand-in for AndroidX core's ViewCompat.getRootWindowInsets.
package w0;

import android.view.View;
import android.view.WindowInsets;

public final class n0_2 {
    private n0_2() {
    }

    public static WindowInsetsCompat getRootWindowInsets(View view) {
        WindowInsets insets = view.getRootWindowInsets();
        // Skips AndroidX's copying of root view bounds.
        return insets == null ? null : new WindowInsetsCompat(insets);
    }
}
