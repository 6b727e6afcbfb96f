/*
 * Switches the owning renderer's drawer to redraw mode 0 when an animator starts. When the
 * animator ends, it switches to the renderer's ambientMode or activeMode, according to ambient.
 */
package faces;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a face's ambient transition: the host redraws every frame while it runs, then at the rate
 * of the mode reached. The kind only tells the faces' transitions apart.
 */
public final class AnimEndListener extends AnimatorListenerAdapter {
    public final WatchFaceRenderer owner;
    public final boolean ambient;
    public final int kind;

    public AnimEndListener(WatchFaceRenderer owner, boolean ambient, int kind) {
        this.owner = owner;
        this.ambient = ambient;
        this.kind = kind;
    }

    /** The end of a transition into ambient. */
    public AnimEndListener(int kind, WatchFaceRenderer owner) {
        this(owner, true, kind);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        owner.drawer.setMode(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The modes are read at the end rather than at construction, so a value changed during the
        // run is the one applied.
        owner.drawer.setMode(ambient ? owner.ambientMode : owner.activeMode);
    }
}
