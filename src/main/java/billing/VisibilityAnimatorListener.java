/*
 * Animator listener that changes a view's visibility around an animation. Mode 0 makes the view
 * VISIBLE (0) when the animation starts, and mode 1 sets it GONE (8) when the animation ends.
 * Every other pairing of mode and event falls through to the adapter's empty handler.
 */
package billing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final View view;

    public VisibilityAnimatorListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 1:
                this.view.setVisibility(8);
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                this.view.setVisibility(0);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
