// Stand-in for AppCompat's AppCompatDelegateImpl fields that its status-guard insets code uses.
package n;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class a0_2 {
    /** The delegate's context. */
    public Context F;
    /** The action mode view, if any. */
    public View Q;
    public Rect x0;
    public Rect y0;
    /** The decor's content parent. */
    public ViewGroup V;
    /** The status bar guard view, made on demand. */
    public View X;
    /** Whether the window overlays the action mode. */
    public boolean c0;

    public a0_2(Context context, ViewGroup subDecor) {
        this.F = context;
        this.V = subDecor;
    }
}
