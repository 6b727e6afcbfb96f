/*
 * Turns each frame of one ValueAnimator into two effects. The animated Float becomes a fraction on
 * a BigPixel2Clock or an AmbitioClock, and offset plus range times that value becomes the uniform
 * scale of a second view. mode, fixed at construction, decides which clock method runs.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;

import com.pelmetec.watchfaces.commons.views.AmbitioClock;
import com.pelmetec.watchfaces.commons.views.BigPixel2Clock;

/**
 * Drives a clock fraction and a view's scale from one Float animated value; mode decides which
 * clock type target is cast to.
 */
public final class ClockFractionScaleListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 and 1 take the same branch; any other value takes the AmbitioClock branch.
     */
    public final int mode;
    public final float scaleOffset;
    public final float scaleRange;
    /**
     * Stored as a plain View and cast again on every update.
     */
    public final View target;
    public final boolean reverse;
    /**
     * The view that is scaled; it need not be target.
     */
    public final View view;

    /**
     * Modes 0 and 1 cast target to BigPixel2Clock; any other mode casts to AmbitioClock, so mode
     * must match the clock passed.
     */
    public ClockFractionScaleListener(float scaleOffset,
                                      float scaleRange,
                                      BigPixel2Clock target,
                                      boolean reverse,
                                      View view,
                                      int mode) {
        this.mode = mode;
        this.scaleOffset = scaleOffset;
        this.scaleRange = scaleRange;
        this.target = target;
        this.reverse = reverse;
        this.view = view;
    }

    /**
     * Always mode 2, the AmbitioClock branch.
     */
    public ClockFractionScaleListener(AmbitioClock target, boolean reverse, float scaleOffset, float scaleRange, View view) {
        this.mode = 2;
        this.target = target;
        this.reverse = reverse;
        this.scaleOffset = scaleOffset;
        this.scaleRange = scaleRange;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        float pos;
        View view;
        // Nothing checks mode against target's real class, so a mismatch throws ClassCastException
        // on the first frame.
        switch (mode) {
            case 0:
            case 1:
                // The animator must produce Float values; int values would throw
                // ClassCastException on this cast.
                pos = (Float) valueAnimator.getAnimatedValue();
                // Scale is offset plus range times position: offset 0.9, range 0.1, position 0.5
                // gives 0.95.
                float scaleFr = scaleOffset + (scaleRange * pos);
                ((BigPixel2Clock) target).setAnimFr(!reverse ? 1.0f - pos : pos);
                view = this.view;
                // Both axes get the same factor, so the view keeps its proportions around its
                // pivot, which by default is its centre.
                view.setScaleX(scaleFr);
                view.setScaleY(scaleFr);
                return;
            default:
                // Here reverse gives 1 - pos, the opposite of modes 0 and 1, where 1 - pos is used
                // when not reversed.
                pos = (Float) valueAnimator.getAnimatedValue();
                ((AmbitioClock) target).setHtFr(reverse ? 1f - pos : pos);
                // Offset 0.5, range 0.5 and position 0.2 give a scale of 0.6; with reverse set,
                // the clock gets 0.8.
                float scale = scaleOffset + (pos * scaleRange);
                view = this.view;
                view.setScaleX(scale);
                view.setScaleY(scale);
        }
    }
}
