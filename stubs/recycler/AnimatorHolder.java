// Stand-in for AndroidX RecyclerView's FastScroller (as the app calls it): its fade animator and state.
package recycler;

import android.animation.ValueAnimator;

public class AnimatorHolder {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int state;
}
