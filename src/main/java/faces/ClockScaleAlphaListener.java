/*
 * Maps each animated value linearly onto the clock's scale, the clock's animation frame and the
 * image's alpha. With startScale 1.0, scaleRange -0.2 and a value of 0.5, the clock is scaled to
 * 0.9 on both axes. If reverse is set, setAnimFr gets the value as is; otherwise it gets 1 minus
 * the value. The animator must produce Float values, or the cast throws.
 */
package faces;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.pelmetec.watchfaces.commons.views.BigPixel2Clock;

public final class ClockScaleAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScale;
    public final float scaleRange;
    public final BigPixel2Clock clock;
    public final boolean reverse;
    public final ImageView image;
    public final float startAlpha;
    public final float alphaRange;

    public ClockScaleAlphaListener(float startScale,
                                   float scaleRange,
                                   BigPixel2Clock clock,
                                   boolean reverse,
                                   ImageView image,
                                   float startAlpha,
                                   float alphaRange) {
        this.startScale = startScale;
        this.scaleRange = scaleRange;
        this.clock = clock;
        this.reverse = reverse;
        this.image = image;
        this.startAlpha = startAlpha;
        this.alphaRange = alphaRange;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float position = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        float newScale = (position * this.scaleRange) + this.startScale;
        this.clock.setScaleX(newScale);
        this.clock.setScaleY(newScale);
        this.clock.setAnimFr(this.reverse ? position : 1.0f - position);
        // Alpha uses the same formula: startAlpha 0 and alphaRange 1 at a value of 0.25 give 0.25.
        this.image.setAlpha((this.startAlpha + (position * this.alphaRange)));
    }
}
