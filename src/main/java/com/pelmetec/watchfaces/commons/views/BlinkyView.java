/*
 * Draws a filled green disc across the smaller side while lit, and nothing while unlit. The view
 * owns a single Runnable, next, which it posts 500 ms ahead on attach and removes on detach. blink
 * flips the state, redraws, and reposts next only while the view is still attached.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.TaskRunnable;

/**
 * A status dot that blinks while attached: each blink() (run by TaskRunnable kind 16) switches it
 * on or off and posts the next one.
 */
public class BlinkyView extends View {
    private boolean lit = true;
    private final Paint paint = Dial.paint();
    private final Runnable next = new TaskRunnable(16, this);

    public BlinkyView(Context context) {
        this(context, null);
    }

    public BlinkyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4CAF50);
    }

    public void blink() {
        lit = !lit;
        invalidate();
        // Removing before posting means this call leaves at most one blink pending, even when
        // blink is also called from elsewhere.
        removeCallbacks(next);
        if (isAttachedToWindow()) {
            postDelayed(next, 500);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(next, 500);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lit) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        }
    }
}
