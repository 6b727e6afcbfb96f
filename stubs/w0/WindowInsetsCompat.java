// Stand-in for AndroidX core's WindowInsetsCompat: the system-window insets of a WindowInsets.
package w0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    private Insets system() {
        return insets.getSystemWindowInsets();
    }

    /** Bottom inset. */
    public int getSystemWindowInsetBottom() {
        return system().bottom;
    }

    /** Left inset. */
    public int getSystemWindowInsetLeft() {
        return system().left;
    }

    /** Right inset. */
    public int getSystemWindowInsetRight() {
        return system().right;
    }

    /** Top inset. */
    public int getSystemWindowInsetTop() {
        return system().top;
    }

    /** A copy whose system-window insets are replaced. */
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(new WindowInsets.Builder(insets)
                .setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }
}
