/*
 * Maps animation progress t through a fixed curve chosen by kind.
 */
package anim;

import android.animation.TimeInterpolator;

/**
 * Easing curves of the face transitions. Kind 1 is the ease in and out used by every ambient
 * transition; kind 0 is linear.
 */
public class AnimInterpolator implements TimeInterpolator {
    public final int kind;

    public AnimInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        // Both halves give 0.5 at t 0.5. For example, t 0.25 gives 4 * 0.015625 = 0.0625, and t
        // 0.75 gives 1 - 0.125 / 2 = 0.9375.
        if (kind == 1) {
            // Cubic ease in and out.
            return t < 0.5f ? 4 * t * t * t : 1 - (float) Math.pow(-2 * t + 2, 3) / 2;
        }
        // Every kind other than 1, including 0, returns t unchanged.
        return t;
    }
}
