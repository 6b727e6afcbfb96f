// Stand-in for AndroidX RecyclerView's FastScroller show/hide state (as the app calls it): an animator, its state and the view it redraws.
package animators;

import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
    public View targetView;
    public int state;

    public AnimatorHolder(View targetView) {
        this.targetView = targetView;
    }

    /** 0 hidden, 1 visible, 2 dragging: the view is redrawn in the new state. */
    public void setState(int state) {
        // Only stores the state and redraws, whereas FastScroller also shows the thumb and
        // schedules hiding.
        this.state = state;
        if (targetView != null) {
            targetView.invalidate();
        }
    }
}
