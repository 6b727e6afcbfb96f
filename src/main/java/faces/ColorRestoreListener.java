/*
 * Restores a watch face preview around a mode animation. When the animation starts, the preview's
 * drawer is put in mode 0. When it ends, the drawer gets the preview's ambientMode or activeMode
 * depending on the ambient flag, and the two text views get their alpha reapplied from the
 * preference colors under keys 1 and 2. All three variants run the same steps. The preview passed
 * in must be a WatchFacePreview at runtime, since both callbacks cast it.
 */
package faces;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

public final class ColorRestoreListener extends AnimatorListenerAdapter {
    /**
     * Selects a switch branch; every branch behaves identically, so any int is accepted.
     */
    public final int variant;
    public final WatchFaceRenderer preview;
    /**
     * Fixed at construction: true restores ambientMode at the end, false restores activeMode.
     */
    public final boolean ambient;
    /**
     * The two views whose alpha is recomputed from preference colors 1 and 2 once the animation
     * ends.
     */
    public final TextView firstTextView;
    public final TextView secondTextView;

    public ColorRestoreListener(WatchFaceRenderer preview, boolean ambient, TextView firstTextView, TextView secondTextView, int variant) {
        this.variant = variant;
        this.preview = preview;
        this.ambient = ambient;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.variant) {
            case 0:
                // The adapter's default is empty, so calling it first changes nothing but keeps
                // the superclass contract.
                super.onAnimationEnd(animator);
                WatchFacePreview watchFacePreview = (WatchFacePreview) this.preview;
                Preference preference = watchFacePreview.preference;
                // Done only on end, so the drawer stays in mode 0 for every frame and switches
                // after the last one. Android also calls onAnimationEnd after a cancel, so an
                // interrupted animation is restored too.
                watchFacePreview.drawer.setMode(this.ambient ? watchFacePreview.ambientMode : watchFacePreview.activeMode);
                TextView textView = this.firstTextView;
                // Colors are read at the end, not at construction, so a color changed during the
                // animation is the one applied.
                ColorPref colorPref = preference.getColor(1, null);
                watchFacePreview.applyTextPrefAlpha(textView, colorPref);
                TextView textView2 = this.secondTextView;
                ColorPref colorPref2 = preference.getColor(2, null);
                watchFacePreview.applyTextPrefAlpha(textView2, colorPref2);
                return;
            case 1:
                super.onAnimationEnd(animator);
                WatchFacePreview watchFacePreview2 = (WatchFacePreview) this.preview;
                Preference preference2 = watchFacePreview2.preference;
                watchFacePreview2.drawer.setMode(this.ambient ? watchFacePreview2.ambientMode : watchFacePreview2.activeMode);
                TextView textView3 = this.firstTextView;
                ColorPref colorPref3 = preference2.getColor(1, null);
                watchFacePreview2.applyTextPrefAlpha(textView3, colorPref3);
                TextView textView4 = this.secondTextView;
                ColorPref colorPref4 = preference2.getColor(2, null);
                watchFacePreview2.applyTextPrefAlpha(textView4, colorPref4);
                return;
            default:
                super.onAnimationEnd(animator);
                WatchFacePreview watchFacePreview3 = (WatchFacePreview) this.preview;
                Preference preference3 = watchFacePreview3.preference;
                watchFacePreview3.drawer.setMode(this.ambient ? watchFacePreview3.ambientMode : watchFacePreview3.activeMode);
                TextView textView5 = this.firstTextView;
                ColorPref colorPref5 = preference3.getColor(1, null);
                watchFacePreview3.applyTextPrefAlpha(textView5, colorPref5);
                TextView textView6 = this.secondTextView;
                ColorPref colorPref6 = preference3.getColor(2, null);
                watchFacePreview3.applyTextPrefAlpha(textView6, colorPref6);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.variant) {
            case 0:
                // Forces mode 0 for the whole animation, whatever mode the drawer had before;
                // onAnimationEnd replaces it.
                super.onAnimationStart(animator);
                ((WatchFacePreview) this.preview).drawer.setMode(0);
                return;
            case 1:
                super.onAnimationStart(animator);
                ((WatchFacePreview) this.preview).drawer.setMode(0);
                return;
            default:
                super.onAnimationStart(animator);
                ((WatchFacePreview) this.preview).drawer.setMode(0);
                return;
        }
    }
}
