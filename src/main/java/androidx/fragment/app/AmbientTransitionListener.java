/*
 * Sets the face drawer's mode around an animation. Mode 0 is set at the start, and at the end the
 * mode for the state reached is set and the three time views get their colours again through
 * applyTextPrefAlpha.
 */
package androidx.fragment.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import faces.WatchFacePreview;

/**
 * Ends the Nothing face's ambient transition: frame-rate redraws while it runs, then the mode
 * reached, and the hour, minute and second colours (keys 1, 2, 3) applied again with ambient alpha.
 */
public final class AmbientTransitionListener extends AnimatorListenerAdapter {
    public final WatchFacePreview face;
    public final boolean ambient;
    public final TextView hours;
    public final TextView minutes;
    public final TextView seconds;

    public AmbientTransitionListener(WatchFacePreview face, boolean ambient, TextView hours, TextView minutes, TextView seconds) {
        this.face = face;
        this.ambient = ambient;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Mode 0 lasts for the whole run, until onAnimationEnd replaces it.
        face.drawer.setMode(0);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // ambient chooses between the face's own ambientMode and activeMode, so this listener
        // holds no mode values of its own.
        face.drawer.setMode(ambient ? face.ambientMode : face.activeMode);
        // Each colour is read again from the preference, with null as the second argument, rather
        // than cached when the animation started.
        face.applyTextPrefAlpha(hours, face.preference.getColor(1, null));
        face.applyTextPrefAlpha(minutes, face.preference.getColor(2, null));
        face.applyTextPrefAlpha(seconds, face.preference.getColor(3, null));
    }
}
