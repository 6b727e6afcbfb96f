// Stand-in for Material's snackbar anchor: keeps the snackbar above its anchor view.
package l8;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Unlike Material's anchor, which reaches the snackbar and its anchor view through weak
 * references, this stub holds strong references to both.
 */
public final class g_2 implements ViewTreeObserver.OnGlobalLayoutListener, View.OnAttachStateChangeListener {
    public final Snackbar snackbar;
    public final View anchor;

    public g_2(Snackbar snackbar, View anchor) {
        this.snackbar = snackbar;
        this.anchor = anchor;
    }

    @Override
    public void onGlobalLayout() {
        snackbar.updateAnchorMargin();
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /** Detaches from the anchor. */
    public void a() {
        anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        anchor.removeOnAttachStateChangeListener(this);
    }
}
