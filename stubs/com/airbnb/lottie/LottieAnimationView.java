// Stand-in for Lottie's LottieAnimationView (as the app calls it): an ImageView playing a looping loader drawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** The animation drawable; {@code z.c} is its animator. */
    public final LottieDrawable z = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(z);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!z.c.isStarted()) z.c.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        z.c.cancel();
        super.onDetachedFromWindow();
    }
}
