/*
 * Serves as one animator listener for several unrelated targets, choosing behavior by variant.
 * Variants 0 to 10 hold a watch face: start puts its drawer in mode 0, and end restores
 * ambientMode or activeMode depending on flag. Variant 11 shows a view before an animation whose
 * flag is true and hides it after one whose flag is false. Variants 12 and 13 drive holder state,
 * using flag to remember a cancel so the following end callback can tell a cancelled run from a
 * finished one. Target is stored as Object and cast per variant, so constructor and variant must
 * match.
 */
package faces;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animators.AnimatorHolder;
import transitions.StretchHolder;

public final class PreviewAnimListener extends AnimatorListenerAdapter {
    /**
     * Set by the constructors: the first accepts any number, while the other three fix 11, 13 and
     * 12.
     */
    public final int variant;
    /**
     * Meaning depends on variant: ambient target for 0 to 10, show-or-hide direction for 11, and
     * cancel marker for 12 and 13.
     */
    public boolean flag;
    public final Object target;

    /**
     * Used for the face variants; z becomes flag, and true restores ambientMode at the end.
     */
    public PreviewAnimListener(WatchFaceRenderer preview, boolean z, int i) {
        this.variant = i;
        this.target = preview;
        this.flag = z;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        switch (this.variant) {
            case 12:
                // Android calls onAnimationCancel before onAnimationEnd, so setting flag here lets
                // the end handler skip its normal completion work.
                this.flag = true;
                return;
            case 13:
                this.flag = true;
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout = (WatchFaceLayout) this.target;
                // The target mode is applied after the last frame; on cancel the end callback
                // still runs, so the drawer is restored either way.
                watchFaceLayout.drawer.setMode(this.flag ? watchFaceLayout.ambientMode : watchFaceLayout.activeMode);
                return;
            case 1:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout2 = (WatchFaceLayout) this.target;
                watchFaceLayout2.drawer.setMode(this.flag ? watchFaceLayout2.ambientMode : watchFaceLayout2.activeMode);
                return;
            case 2:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout3 = (WatchFaceLayout) this.target;
                watchFaceLayout3.drawer.setMode(this.flag ? watchFaceLayout3.ambientMode : watchFaceLayout3.activeMode);
                return;
            case 3:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout4 = (WatchFaceLayout) this.target;
                watchFaceLayout4.drawer.setMode(this.flag ? watchFaceLayout4.ambientMode : watchFaceLayout4.activeMode);
                return;
            case 4:
                super.onAnimationEnd(animator);
                ClockFaceVariant clockFaceVariant = (ClockFaceVariant) this.target;
                clockFaceVariant.drawer.setMode(this.flag ? clockFaceVariant.ambientMode : clockFaceVariant.activeMode);
                return;
            case 5:
                super.onAnimationEnd(animator);
                PixelHalfConcentricFace pixelHalfConcentricFace = (PixelHalfConcentricFace) this.target;
                pixelHalfConcentricFace.drawer.setMode(this.flag ? pixelHalfConcentricFace.ambientMode : pixelHalfConcentricFace.activeMode);
                return;
            case 6:
                super.onAnimationEnd(animator);
                PixelHalfConcentricFace pixelFace = (PixelHalfConcentricFace) this.target;
                pixelFace.drawer.setMode(this.flag ? pixelFace.ambientMode : pixelFace.activeMode);
                return;
            case 7:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout5 = (WatchFaceLayout) this.target;
                watchFaceLayout5.drawer.setMode(this.flag ? watchFaceLayout5.ambientMode : watchFaceLayout5.activeMode);
                return;
            case 8:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout6 = (WatchFaceLayout) this.target;
                watchFaceLayout6.drawer.setMode(this.flag ? watchFaceLayout6.ambientMode : watchFaceLayout6.activeMode);
                return;
            case 9:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout7 = (WatchFaceLayout) this.target;
                watchFaceLayout7.drawer.setMode(this.flag ? watchFaceLayout7.ambientMode : watchFaceLayout7.activeMode);
                return;
            case 10:
                super.onAnimationEnd(animator);
                WatchFaceLayout watchFaceLayout8 = (WatchFaceLayout) this.target;
                watchFaceLayout8.drawer.setMode(this.flag ? watchFaceLayout8.ambientMode : watchFaceLayout8.activeMode);
                return;
            case 11:
                // A true flag means a show animation, so the view stays visible at the end; false
                // hides it.
                if (this.flag) {
                    return;
                }
                ((View) this.target).setVisibility(View.INVISIBLE);
                return;
            case 12:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                // After a cancel, the end is swallowed and flag is reset, so the next run of the
                // same listener starts clean.
                if (this.flag) {
                    this.flag = false;
                    return;
                } else if (((Float) animatorHolder.animator.getAnimatedValue()).floatValue() == 0.0f) {
                    animatorHolder.animationState = 0;
                    animatorHolder.setState(0);
                    return;
                } else {
                    animatorHolder.animationState = 2;
                    animatorHolder.targetView.invalidate();
                    return;
                }
            // Reached by variant 13 and by any number not handled above.
            default:
                StretchHolder stretchHolder = (StretchHolder) this.target;
                // State and animator reference are cleared on both finish and cancel; only the
                // notification with 4 is skipped when flag shows a cancel.
                stretchHolder.animationState = 0;
                stretchHolder.currentAnimator = null;
                if (this.flag) {
                    return;
                }
                stretchHolder.stateListener.onStateChanged(4, false);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0:
                // Mode 0 holds for the whole animation until onAnimationEnd replaces it.
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 1:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 2:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 3:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 4:
                super.onAnimationStart(animator);
                ((ClockFaceVariant) this.target).drawer.setMode(0);
                return;
            case 5:
                super.onAnimationStart(animator);
                ((PixelHalfConcentricFace) this.target).drawer.setMode(0);
                return;
            case 6:
                super.onAnimationStart(animator);
                ((PixelHalfConcentricFace) this.target).drawer.setMode(0);
                return;
            case 7:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 8:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 9:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 10:
                super.onAnimationStart(animator);
                ((WatchFaceLayout) this.target).drawer.setMode(0);
                return;
            case 11:
                // Only the show direction acts at start, making the view visible before it
                // animates in.
                if (this.flag) {
                    ((View) this.target).setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 13:
                StretchHolder stretchHolder = (StretchHolder) this.target;
                // Notifies with 0, marks state 1 and keeps the running animator; flag is cleared
                // so an earlier cancel does not suppress this run's end notice.
                stretchHolder.stateListener.onStateChanged(0, false);
                stretchHolder.animationState = 1;
                stretchHolder.currentAnimator = animator;
                this.flag = false;
                return;
            // Variant 12 lands here, so its start only runs the adapter's empty default.
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * A true flag shows the view at start; false hides it at the end.
     */
    public PreviewAnimListener(View view, boolean z) {
        this.variant = 11;
        this.flag = z;
        this.target = view;
    }

    /**
     * flag keeps its default false until a cancel sets it.
     */
    public PreviewAnimListener(StretchHolder stretchHolder) {
        this.variant = 13;
        this.target = stretchHolder;
    }

    /**
     * flag starts false explicitly; onAnimationCancel sets it and the next end clears it.
     */
    public PreviewAnimListener(AnimatorHolder animatorHolder) {
        this.variant = 12;
        this.target = animatorHolder;
        this.flag = false;
    }
}
