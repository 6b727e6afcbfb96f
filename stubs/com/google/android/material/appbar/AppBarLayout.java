// Stand-in for Material's AppBarLayout (as the merged code calls it): a vertical bar that keeps the last window insets and draws its status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import app.insets.ViewInsets;

public class AppBarLayout extends LinearLayout {
    /** Last window insets, or null when the bar does not fit system windows. */
    public ViewInsets lastInsets;
    /** Status-bar foreground drawn over the top inset. */
    public Drawable statusBarForeground;

    /**
     * Only this constructor exists, so unlike Material's AppBarLayout this bar reads no layout
     * attributes and cannot be inflated from XML.
     */
    public AppBarLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public int getTopInset() {
        return lastInsets == null || lastInsets.insets == null ? 0 : lastInsets.insets.getSystemWindowInsetTop();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (statusBarForeground != null && getTopInset() > 0) {
            int save = canvas.save();
            canvas.translate(-getScrollX(), -getScrollY());
            statusBarForeground.setBounds(0, 0, getWidth(), getTopInset());
            statusBarForeground.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
