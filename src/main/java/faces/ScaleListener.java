/*
 * Scales a view equally on both axes to animatedValue * scale + offset on every frame; with scale
 * 0.2 and offset 0.8, a 0-to-1 animation grows the view from 0.8 to 1.0.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleListener implements ValueAnimator.AnimatorUpdateListener {
    public final float offset;
    public final float scale;
    public final View view;

    public ScaleListener(View view, float offset, float scale) {
        this.offset = offset;
        this.scale = scale;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must supply Float values, because the value is cast directly.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue() * this.scale + this.offset;
        this.view.setScaleX(floatValue);
        this.view.setScaleY(floatValue);
    }
}
