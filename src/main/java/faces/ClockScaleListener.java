/*
 * Animates a clock's size. On each animator frame it reads the current Float value and computes
 * start + delta × value for three things: the clock's size fraction, a square pixel dimension and
 * a text size. It then applies them to the clock, to a second view's layout params and to two text
 * views. The variant only picks the clock type for the cast: HyggeClock for 0 and
 * NothingAnalogClock for any other value; the remaining steps are the same. The animator has to
 * produce Float values, or the cast of its animated value fails.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmetec.watchfaces.commons.views.HyggeClock;
import com.pelmetec.watchfaces.commons.views.NothingAnalogClock;

public final class ClockScaleListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Picks the clock cast in onAnimationUpdate, comparing only 0 against every other value.
     */
    public final int variant;
    public final View clockView;
    public final float sizeStart;
    public final float sizeDelta;
    public final ViewGroup.LayoutParams layoutParams;
    /**
     * Pixel start and delta, combined in float math and truncated back to int on every frame.
     */
    public final int dimensionStart;
    public final int dimensionDelta;
    public final View sizedView;
    /**
     * Text size start and delta, shared by both text views so they always scale together.
     */
    public final float textSizeStart;
    public final float textSizeDelta;
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ClockScaleListener(View clockView, float sizeStart, float sizeDelta, ViewGroup.LayoutParams layoutParams, int dimensionStart, int dimensionDelta, View sizedView, float textSizeStart, float textSizeDelta, TextView firstTextView, TextView secondTextView, int variant) {
        this.variant = variant;
        this.clockView = clockView;
        this.sizeStart = sizeStart;
        this.sizeDelta = sizeDelta;
        this.layoutParams = layoutParams;
        this.dimensionStart = dimensionStart;
        this.dimensionDelta = dimensionDelta;
        this.sizedView = sizedView;
        this.textSizeStart = textSizeStart;
        this.textSizeDelta = textSizeDelta;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((HyggeClock) this.clockView).setSizeFr((this.sizeDelta * floatValue) + this.sizeStart);
                // The cast truncates toward zero: start 100, delta 50 and value 0.51 give 125.5,
                // stored as 125.
                int i = (int) ((this.dimensionDelta * floatValue) + this.dimensionStart);
                // The same params object is mutated in place on every frame rather than copied.
                ViewGroup.LayoutParams layoutParams = this.layoutParams;
                // Width and height get the same value, so the sized view stays square throughout.
                layoutParams.height = i;
                layoutParams.width = i;
                // Re-setting the params makes the view request a new layout; changing width and
                // height on the object alone would not.
                this.sizedView.setLayoutParams(layoutParams);
                // TextView.setTextSize(float) takes scaled pixels, so this interpolated value is
                // in sp.
                float f = (this.textSizeDelta * floatValue) + this.textSizeStart;
                this.firstTextView.setTextSize(f);
                this.secondTextView.setTextSize(f);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((NothingAnalogClock) this.clockView).setSizeFr((this.sizeDelta * floatValue2) + this.sizeStart);
                int i2 = (int) ((this.dimensionDelta * floatValue2) + this.dimensionStart);
                ViewGroup.LayoutParams layoutParams2 = this.layoutParams;
                layoutParams2.height = i2;
                layoutParams2.width = i2;
                this.sizedView.setLayoutParams(layoutParams2);
                float f2 = (this.textSizeDelta * floatValue2) + this.textSizeStart;
                this.firstTextView.setTextSize(f2);
                this.secondTextView.setTextSize(f2);
                return;
        }
    }
}
