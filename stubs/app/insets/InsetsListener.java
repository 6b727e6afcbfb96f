// Stand-in for AndroidX core's OnApplyWindowInsetsListener (as the merged code calls it).
package app.insets;

import android.view.View;

public interface InsetsListener {
    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
