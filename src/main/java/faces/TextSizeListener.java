/*
 * Sets a TextView's size to the animator's Float value on every frame, in sp, because it uses
 * setTextSize(float). Both branches run the same code, so mode has no effect.
 */
package faces;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextSizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final TextView textView;

    public TextSizeListener(TextView textView, int mode) {
        this.mode = mode;
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animatedValue) {
        switch (this.mode) {
            case 0:
                // A value of 12.5 sets 12.5 sp; the animator must produce Float values.
                this.textView.setTextSize(((Float) animatedValue.getAnimatedValue()).floatValue());
                break;
            default:
                this.textView.setTextSize(((Float) animatedValue.getAnimatedValue()).floatValue());
                break;
        }
    }
}
