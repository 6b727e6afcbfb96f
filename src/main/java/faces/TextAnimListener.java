/*
 * Drives one of two frame updates from one float animation, chosen by the constructor. The
 * ImageView constructor sets mode 0, which scales a view and fades an image; the TextView
 * constructor sets mode 1, which changes letter spacing and vertical padding. Each output is base
 * plus range times the animated value.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TextAnimListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Each base and range pair maps the value linearly: base 1 and range 0.2 give 1.1 at value
     * 0.5.
     */
    public final float baseA;
    public final float baseB;
    public final int mode;
    public final float rangeA;
    public final float rangeB;
    public final View target;
    public final View view;

    public TextAnimListener(TextView textView, float baseA, float rangeA, float baseB, float rangeB, View view) {
        this.mode = 1;
        this.target = textView;
        this.baseA = baseA;
        this.rangeA = rangeA;
        this.baseB = baseB;
        this.rangeB = rangeB;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float scale = (this.rangeA * floatValue) + this.baseA;
                View view = this.view;
                view.setScaleX(scale);
                view.setScaleY(scale);
                ((ImageView) this.target).setAlpha((floatValue * this.rangeB) + this.baseB);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((TextView) this.target).setLetterSpacing((this.rangeA * floatValue2) + this.baseA);
                // The int cast truncates toward zero, and the same padding goes to top and bottom
                // while start and end are kept.
                int padding = (int) ((floatValue2 * this.rangeB) + this.baseB);
                View view2 = this.view;
                view2.setPaddingRelative(view2.getPaddingStart(), padding, this.view.getPaddingEnd(), padding);
                return;
        }
    }

    public TextAnimListener(float baseA, float rangeA, View view, ImageView imageView, float baseB, float rangeB) {
        this.mode = 0;
        this.baseA = baseA;
        this.rangeA = rangeA;
        this.view = view;
        this.target = imageView;
        this.baseB = baseB;
        this.rangeB = rangeB;
    }
}
