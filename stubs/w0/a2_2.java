// Stand-in for AndroidX core's WindowInsetsCompat: the system-window insets of a WindowInsets.
package w0;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class a2_2 {
    public final WindowInsets insets;

    public a2_2(WindowInsets insets) {
        this.insets = insets;
    }

    private Insets system() {
        return insets.getSystemWindowInsets();
    }

    /** Bottom inset. */
    public int a() {
        return system().bottom;
    }

    /** Left inset. */
    public int b() {
        return system().left;
    }

    /** Right inset. */
    public int c() {
        return system().right;
    }

    /** Top inset. */
    public int d() {
        return system().top;
    }

    /** A copy whose system-window insets are replaced. */
    public a2_2 f(int left, int top, int right, int bottom) {
        return new a2_2(new WindowInsets.Builder(insets)
                .setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }
}
