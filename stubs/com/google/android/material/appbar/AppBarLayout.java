// Stand-in for Material's AppBarLayout (as the merged code calls it): a vertical bar that keeps the last window insets and draws its status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.insets.ViewInsets;

public class AppBarLayout extends LinearLayout {
    /** Last window insets, or null when the bar does not fit system windows. */
    public ViewInsets B;
    /** Status-bar foreground drawn over the top inset. */
    public Drawable R;

    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return B == null || B.insets == null ? 0 : B.insets.getSystemWindowInsetTop();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (R != null && getTopInset() > 0) {
            int save = canvas.save();
            canvas.translate(-getScrollX(), -getScrollY());
            R.setBounds(0, 0, getWidth(), getTopInset());
            R.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
