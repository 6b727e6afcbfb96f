// Stand-in for Lottie's LottieDrawable (as the app calls it): a rotating arc driven by its animator.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class LottieDrawable extends Drawable {
    /** The animation's progress animator (0..1); loops until its repeat count is lowered. */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LottieDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFF8080);
        animator.setDuration(1200L);
        // This loops from the start, whereas Lottie plays once unless looping or a repeat count is
        // set.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> invalidateSelf());
    }

    @Override
    public void draw(Canvas canvas) {
        float w = getBounds().width(), h = getBounds().height();
        float stroke = Math.max(2f, Math.min(w, h) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(getBounds().left + stroke, getBounds().top + stroke, getBounds().right - stroke, getBounds().bottom - stroke);
        float p = (Float) animator.getAnimatedValue();
        canvas.drawArc(oval, 360f * p - 90f, 270f, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
