// Stand-in for Material's FloatingActionButtonImpl show/hide state (as the app calls it): the running animator and a visibility listener.
package transitions;

import android.animation.Animator;

public class StretchHolder {
    public int animationState;
    public Animator currentAnimator;
    public StateListener stateListener;

    public StretchHolder(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /** Receives the visibility the animation ends in (View.VISIBLE, INVISIBLE...). */
    public interface StateListener {
        void onStateChanged(int visibility, boolean fromUser);
    }
}
