// Stand-in for Material's Snackbar (as the merged code drives it): a bar at the bottom of its parent, above an anchor.
package l8;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import java.util.List;


public class Snackbar {
    /** Styleable of the two snackbar styles (button, text); the Material layout is used when both resolve. */
    public static final int[] SNACKBAR_BUTTON_STYLE_ATTRS = {android.R.attr.buttonStyle, android.R.attr.textViewStyle};

    /** Shows and hides run on the main thread (the bar's own view is not attached before it is shown). */
    private final Handler main = new Handler(Looper.getMainLooper());

    public final Context context;
    public final ViewGroup parent;
    /** The snackbar's own view; its child 0 is the content layout. */
    public final FrameLayout i;
    /** The anchor helper, if anchored. */
    public g_2 k;
    /** Dismiss callbacks. */
    public List<Snackbar.Callback> t;
    /** Whether an action is shown. */
    public boolean D;
    public final AccessibilityManager C;
    /** How the manager shows and dismisses this snackbar. */
    public final o5.SnackbarManager.Callback v = new o5.SnackbarManager.Callback() {
        @Override
        public void show() {
            main.post(Snackbar.this::showView);
        }

        @Override
        public void dismiss(int event) {
            main.post(() -> hideView(event));
        }
    };

    /**
     * contentViewCallback is ignored here, while Material's bar keeps it to animate the content in
     * and out.
     */
    public Snackbar(Context context, ViewGroup parent, View content, View contentViewCallback) {
        this.context = context;
        this.parent = parent;
        this.i = new FrameLayout(context);
        this.i.setBackgroundColor(Color.DKGRAY);
        this.i.addView(content);
        this.C = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    public void dispatchDismiss(int event) {
        o5.SnackbarManager.getInstance().dismiss(v, event);
    }

    void showView() {
        if (i.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            parent.addView(i, params);
        }
        updateAnchorMargin();
        i.setVisibility(View.VISIBLE);
        o5.SnackbarManager.getInstance().onShown(v);
    }

    void hideView(int event) {
        if (k != null) {
            k.a();
        }
        parent.removeView(i);
        if (t != null) {
            for (int n = t.size() - 1; n >= 0; n--) {
                t.get(n).onDismissed(this, event);
            }
        }
        o5.SnackbarManager.getInstance().onDismissed(v);
    }

    /** Puts the bar's bottom edge at the anchor's top. */
    void updateAnchorMargin() {
        if (k == null || !(i.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        int[] anchorPos = new int[2];
        int[] parentPos = new int[2];
        k.anchor.getLocationInWindow(anchorPos);
        parent.getLocationInWindow(parentPos);
        int margin = Math.max(0, parentPos[1] + parent.getHeight() - anchorPos[1]);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) i.getLayoutParams();
        if (params.bottomMargin != margin) {
            params.bottomMargin = margin;
            i.requestLayout();
        }
    }

    /** Told when the snackbar is dismissed (events: 0 swipe, 1 action, 2 timeout, 3 manual, 4 consecutive). */
    public abstract static class Callback {
        public static final int DISMISS_EVENT_ACTION = 1;

        public void onDismissed(Object snackbar, int event) {
        }

        public void onShown(Object snackbar) {
        }
    }
}
