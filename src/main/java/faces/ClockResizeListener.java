/*
 * Drives a ConcentricClock and the view that holds it from an animator's 0-to-1 Float value. On
 * each frame it sets the clock's height fraction, inverted when reversed is set, and resizes the
 * view to a square of baseSize + sizeRange * value. Both switch branches compute the same result,
 * so mode does not change behaviour.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.pelmetec.watchfaces.commons.views.ConcentricClock;

public final class ClockResizeListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;
    public final ConcentricClock clock;
    public final boolean reversed;
    public final LinearLayout.LayoutParams params;
    public final int baseSize;
    public final int sizeRange;
    public final View view;

    public ClockResizeListener(ConcentricClock clock, boolean reversed, LinearLayout.LayoutParams params, int baseSize, int sizeRange, View view, int mode) {
        this.mode = mode;
        this.clock = clock;
        this.reversed = reversed;
        this.params = params;
        this.baseSize = baseSize;
        this.sizeRange = sizeRange;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // When reversed, the fraction runs 1 to 0 while the size still follows the raw
                // value.
                float fraction = this.reversed ? 1.0f - floatValue : floatValue;
                this.clock.setHtFr(fraction);
                // The size uses the raw animated value and the cast truncates; baseSize 400,
                // sizeRange -20 and value 0.5 give 390.
                int min = (int) (this.baseSize + (this.sizeRange * floatValue));
                this.params.height = min;
                this.params.width = min;
                // Reassigning the params makes the view request a new layout with the changed
                // size.
                this.view.setLayoutParams(this.params);
                break;
            default:
                float start = baseSize;
                Float value = (Float) valueAnimator.getAnimatedValue();

                float floatValue2 = value;

                if (reversed) {
                    floatValue2 = 1 - floatValue2;
                }

                clock.setHtFr(floatValue2);

                // Same formula as mode 0: start + sizeRange * value, truncated to whole pixels.
                int sizeChange = (int) (start + (sizeRange * value));

                params.height = sizeChange;
                params.width = sizeChange;

                view.setLayoutParams(params);
                break;
        }

    }
}
