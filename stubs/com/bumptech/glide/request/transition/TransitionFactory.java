// Stand-in for Glide's TransitionFactory: how a loaded image replaces what the view showed before.
package com.bumptech.glide.request.transition;

import android.graphics.drawable.Drawable;

public interface TransitionFactory {
    /** The drawable to show: next, or a transition from previous (may be null) to next. */
    Drawable build(Drawable previous, Drawable next);
}
