// Stand-in for AndroidX core's ViewCompat.onApplyWindowInsets.
package w0;

import android.view.View;
import android.view.WindowInsets;

public final class y0_2 {
    private y0_2() {
    }

    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.insets);
        // Compares by identity; ViewCompat uses equals before wrapping a new result.
        return result == insets.insets ? insets : new WindowInsetsCompat(result);
    }
}
