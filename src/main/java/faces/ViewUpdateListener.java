/*
 * Applies one animated value in one of two ways chosen by mode. Modes 0 and 1 read an Integer,
 * treat target as LinearLayout params and set the view's width and height to it. Any other mode
 * reads a Float and sets that text size on both target and view, which must then be TextViews.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final Object target;
    public final View view;

    public ViewUpdateListener(Object target, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value;
        switch (mode) {
            case 0:
            case 1:
                int newSize = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) target);
                params.height = newSize;
                params.width = newSize;
                view.setLayoutParams(params);
                return;
            default:
                value = (Float) valueAnimator.getAnimatedValue();
                ((TextView) target).setTextSize(value);
                ((TextView) view).setTextSize(value);
                return;
        }
    }
}
