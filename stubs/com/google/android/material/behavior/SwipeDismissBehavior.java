// Stand-in for Material's SwipeDismissBehavior (as the merged code calls it): swipe direction, dismiss listener and which views may be dismissed.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int swipeDirection = SWIPE_DIRECTION_ANY;
    public OnDismissListener listener;

    /** Whether the view can be swiped away. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }

    /** Told when a view was dismissed. */
    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
