// Stand-in for Material's BaseTransientBottomBar window-insets margins: bottom (m), left (n), right (o) insets.
package l8;

import android.view.View;
import android.view.ViewGroup;

public final class j_2 {
    public final View view;
    public int m;
    public int n;
    public int o;
    private int baseBottom = -1;
    private int baseLeft;
    private int baseRight;

    public j_2(View view) {
        this.view = view;
    }

    /** Adds the stored insets to the view's original margins. */
    public void f() {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (baseBottom < 0) {
            baseBottom = params.bottomMargin;
            baseLeft = params.leftMargin;
            baseRight = params.rightMargin;
        }
        params.bottomMargin = baseBottom + m;
        params.leftMargin = baseLeft + n;
        params.rightMargin = baseRight + o;
        view.requestLayout();
    }
}
