/*
 * Animator listener whose mode picks both the runtime type of target and the behaviour. In modes 0
 * and 1, target is a WatchFacePreview; in mode 2 it is a WatchFaceLayout. In each of these modes
 * the start callback sets the drawer to mode 0, and the end callback sets it to ambientMode or
 * activeMode and reapplies the text alpha. Any other mode treats target as a View and swaps the
 * visibility of view and target around the animation.
 */
package faces;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeListener extends AnimatorListenerAdapter {

    /**
     * Modes 0 and 1 run identical code; the view-pair constructor fixes mode at 3, which falls to
     * the default branches.
     */
    public final int mode;
    public final boolean show;
    public final View view;
    /**
     * Held as Object because it may be a renderer or a plain View, depending on mode.
     */
    public final Object target;

    /**
     * The mode given must match the runtime type of target, because the callbacks cast target on
     * that basis.
     */
    public FadeListener(WatchFaceRenderer target, boolean show, TextView view, int mode) {
        this.mode = mode;
        this.target = target;
        this.show = show;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animator);

                WatchFacePreview facePreview = (WatchFacePreview) this.target;
                // show selects the ambient drawer mode at the end and hide selects the active one.
                facePreview.drawer.setMode(show ? facePreview.ambientMode : facePreview.activeMode);
                // Text alpha is reapplied from colour preference key 12, passed with no default.
                facePreview.applyTextPrefAlpha((TextView) this.view, facePreview.preference.getColorPref(12, null));

                break;

            case 1:
                super.onAnimationEnd(animator);

                WatchFacePreview watchFacePreview = (WatchFacePreview) this.target;
                watchFacePreview.drawer.setMode(show ? watchFacePreview.ambientMode : watchFacePreview.activeMode);
                watchFacePreview.applyTextPrefAlpha((TextView) this.view, watchFacePreview.preference.getColorPref(12, null));

                break;

            case 2:

                super.onAnimationEnd(animator);

                WatchFaceLayout watchFaceLayout = (WatchFaceLayout) this.target;
                watchFaceLayout.drawer.setMode(this.show ? watchFaceLayout.ambientMode : watchFaceLayout.activeMode);
                watchFaceLayout.applyTextPrefAlpha((TextView) this.view, watchFaceLayout.preference.getColorPref(12, null));


                break;

            default:
                View targetView = (View) this.target;

                // Only a hide does anything here: view becomes invisible and target becomes
                // visible again at full opacity.
                if (!this.show) {
                    this.view.setVisibility(View.INVISIBLE);
                    targetView.setAlpha(1.0f);
                    targetView.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                super.onAnimationStart(animator);

                WatchFacePreview watchFacePreview = (WatchFacePreview) this.target;
                // The drawer stays in mode 0 for the length of the animation; the end callback
                // picks the final mode.
                watchFacePreview.drawer.setMode(0);

                break;

            case 1:
                super.onAnimationStart(animator);

                WatchFacePreview facePreview = (WatchFacePreview) this.target;
                facePreview.drawer.setMode(0);

                break;

            case 2:
                super.onAnimationStart(animator);

                WatchFaceLayout watchFaceLayout = (WatchFaceLayout) this.target;
                watchFaceLayout.drawer.setMode(0);

                break;

            default:
                View targetView = (View) this.target;

                // Only a show does anything at start: view becomes visible and target is hidden at
                // zero alpha.
                if (this.show) {
                    this.view.setVisibility(View.VISIBLE);
                    targetView.setAlpha(0.0f);
                    targetView.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Mode is fixed at 3, so both callbacks take the default branch, which treats target as a
     * View.
     */
    public FadeListener(boolean show, View view, View view2) {
        this.mode = 3;
        this.show = show;
        this.view = view;
        this.target = view2;
    }
}
