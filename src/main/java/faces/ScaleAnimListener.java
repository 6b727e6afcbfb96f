/*
 * Scales a view uniformly from a running animation. On each frame, onAnimationUpdate reads the
 * animator's current value and writes it to both scaleX and scaleY of the view given at
 * construction. The mode passed in picks a switch case, but every case from 0 to 18 and the
 * default run the same steps. Any mode, including negative values or values above 18, therefore
 * gives the same result.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses the switch case in onAnimationUpdate; it is fixed at construction and cannot change
     * afterwards.
     */
    public final int mode;
    /**
     * The view whose scale is written on every animation frame for as long as this listener stays
     * attached to an animator.
     */
    public final View view;

    /**
     * Both values are stored as given, with no check on mode or on the view. A null view fails
     * only at the first frame, when setScaleX is called on it.
     */
    public ScaleAnimListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Each case ends in return, so no case falls through into the next, and exactly one branch
        // runs per frame.
        switch (this.mode) {
            case 0:
                // The cast needs an animator that produces Float values, such as one built by
                // ValueAnimator.ofFloat; an animator built by ofInt yields Integer and makes this
                // throw ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = this.view;
                // Setting both axes to the same value keeps the aspect ratio: 0.5 halves the drawn
                // width and height about the view's pivot, and 1 restores the normal size.
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            case 1:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = this.view;
                view2.setScaleX(floatValue2);
                view2.setScaleY(floatValue2);
                return;
            case 2:
                float floatValue3 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view3 = this.view;
                view3.setScaleX(floatValue3);
                view3.setScaleY(floatValue3);
                return;
            case 3:
                float floatValue4 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view4 = this.view;
                view4.setScaleX(floatValue4);
                view4.setScaleY(floatValue4);
                return;
            case 4:
                float floatValue5 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view5 = this.view;
                view5.setScaleX(floatValue5);
                view5.setScaleY(floatValue5);
                return;
            case 5:
                float floatValue6 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view6 = this.view;
                view6.setScaleX(floatValue6);
                view6.setScaleY(floatValue6);
                return;
            case 6:
                float floatValue7 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view7 = this.view;
                view7.setScaleX(floatValue7);
                view7.setScaleY(floatValue7);
                return;
            case 7:
                float floatValue8 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view8 = this.view;
                view8.setScaleX(floatValue8);
                view8.setScaleY(floatValue8);
                return;
            case 8:
                float floatValue9 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view9 = this.view;
                view9.setScaleX(floatValue9);
                view9.setScaleY(floatValue9);
                return;
            case 9:
                float floatValue10 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view10 = this.view;
                view10.setScaleX(floatValue10);
                view10.setScaleY(floatValue10);
                return;
            case 10:
                float floatValue11 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view11 = this.view;
                view11.setScaleX(floatValue11);
                view11.setScaleY(floatValue11);
                return;
            case 11:
                float floatValue12 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view12 = this.view;
                view12.setScaleX(floatValue12);
                view12.setScaleY(floatValue12);
                return;
            case 12:
                float floatValue13 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view13 = this.view;
                view13.setScaleX(floatValue13);
                view13.setScaleY(floatValue13);
                return;
            case 13:
                float floatValue14 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view14 = this.view;
                view14.setScaleX(floatValue14);
                view14.setScaleY(floatValue14);
                return;
            case 14:
                float floatValue15 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view15 = this.view;
                view15.setScaleX(floatValue15);
                view15.setScaleY(floatValue15);
                return;
            case 15:
                float floatValue16 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view16 = this.view;
                view16.setScaleX(floatValue16);
                view16.setScaleY(floatValue16);
                return;
            case 16:
                float floatValue17 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view17 = this.view;
                view17.setScaleX(floatValue17);
                view17.setScaleY(floatValue17);
                return;
            case 17:
                float floatValue18 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view18 = this.view;
                view18.setScaleX(floatValue18);
                view18.setScaleY(floatValue18);
                return;
            case 18:
                float floatValue19 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view19 = this.view;
                view19.setScaleX(floatValue19);
                view19.setScaleY(floatValue19);
                return;
            // Reached for any mode outside 0 to 18, including negative values, and behaves exactly
            // like the numbered cases above.
            default:
                float floatValue20 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view20 = this.view;
                view20.setScaleX(floatValue20);
                // The listener keeps no state between frames beyond its two final fields, so it
                // can be attached to several animators or reattached at any point of an animation.
                view20.setScaleY(floatValue20);
                return;
        }
    }
}
