// Stand-in for AndroidX core's WindowInsetsCompat (as the merged code calls it): wraps the platform insets.
package app.insets;

import android.view.WindowInsets;

import java.util.Objects;

public final class ViewInsets {
    public final WindowInsets insets;

    public ViewInsets(WindowInsets insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewInsets && Objects.equals(((ViewInsets) o).insets, insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
