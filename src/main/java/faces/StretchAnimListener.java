/*
 * Applies per-frame values of the form start + delta × Float value, in one of two modes picked by
 * the constructor. Variant 0 resizes a view as a square through its layout params and fades an
 * image's alpha. Variant 1 checks the face's GRAYSCALE_AMBIENT setting on every frame. When the
 * setting is on, it scales a view and keeps the tick paint fully opaque; otherwise it resets the
 * scale to 1 and interpolates the tick paint alpha instead. Target and owner are stored as Object
 * and cast per variant.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelmetec.watchfaces.commons.views.StretchIndexTick;

public final class StretchAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int variant;
    /**
     * LayoutParams in variant 0 and StretchIndexTick in variant 1; owner is the ImageView or the
     * WatchFaceLayout.
     */
    public final Object target;
    public final int intStart;
    public final int intDelta;
    public final View view;
    public final Object owner;
    public final float floatStart;
    public final float floatDelta;

    public StretchAnimListener(ViewGroup.LayoutParams layoutParams, int intStart, int intDelta, View view, ImageView imageView, float floatStart, float floatDelta) {
        this.variant = 0;
        this.target = layoutParams;
        this.intStart = intStart;
        this.intDelta = intDelta;
        this.view = view;
        this.owner = imageView;
        this.floatStart = floatStart;
        this.floatDelta = floatDelta;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) this.target;
                // Truncated to int: start 40, delta 20 and value 0.5 give 50.
                int i = (int) ((this.intDelta * animatedValue) + this.intStart);
                layoutParams.width = i;
                layoutParams.height = i;
                // Re-setting the mutated params makes the view request a new layout.
                this.view.setLayoutParams(layoutParams);
                ((ImageView) this.owner).setAlpha((this.floatDelta * animatedValue) + this.floatStart);
                return;
            default:
                StretchIndexTick stretchIndexTick = (StretchIndexTick) this.target;
                float animatedValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Read on every frame, so changing the setting mid-animation switches branches at
                // once.
                boolean grayscale = ((WatchFaceLayout) this.owner).settings.getFlag("GRAYSCALE_AMBIENT");
                View view = this.view;
                if (grayscale) {
                    float f = (this.floatDelta * animatedValue2) + this.floatStart;
                    view.setScaleX(f);
                    view.setScaleY(f);
                    stretchIndexTick.setPaintAlpha(255);
                    return;
                }
                // Scale is pinned to 1 so a view left scaled by the other branch returns to normal
                // size.
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                // Paint alpha as an int: start 0, delta 255 and value 0.5 give 127.5, truncated to
                // 127.
                stretchIndexTick.setPaintAlpha((int) ((this.intDelta * animatedValue2) + this.intStart));
                return;
        }
    }

    public StretchAnimListener(WatchFaceLayout watchFaceLayout, float floatStart, float floatDelta, View view, StretchIndexTick stretchIndexTick, int intStart, int intDelta) {
        this.variant = 1;
        this.owner = watchFaceLayout;
        this.floatStart = floatStart;
        this.floatDelta = floatDelta;
        this.view = view;
        this.target = stretchIndexTick;
        this.intStart = intStart;
        this.intDelta = intDelta;
    }
}
