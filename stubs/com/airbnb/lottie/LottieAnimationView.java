// Stand-in for Lottie's LottieAnimationView (as the app calls it): an ImageView playing a looping loader drawable.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    /** The animation drawable. */
    public final LottieDrawable lottieDrawable = new LottieDrawable();

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(lottieDrawable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This starts on every attach, whereas Lottie starts on attach only when autoplay is set.
        if (!lottieDrawable.animator.isStarted()) lottieDrawable.animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        lottieDrawable.animator.cancel();
        super.onDetachedFromWindow();
    }
}
