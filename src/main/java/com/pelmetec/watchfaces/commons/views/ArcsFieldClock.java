/*
 * Draws hours and minutes as two concentric arcs running clockwise from 12 o'clock, each over a
 * faint full ring, plus an optional dot on an outer circle at the second angle. The angles come
 * from Dial.angles on the time held by ClockView, and radius() sets the scale, so sizeFr shrinks
 * the whole drawing. The colours are public fields, and ClockView's single paint is restyled
 * before each shape.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Time as arcs from 12 o'clock: hours on an inner arc and minutes on an outer arc in the main
 * colour, the tips marked in the accent colour; with seconds (setStyle(true)) a second dot too.
 */
public class ArcsFieldClock extends ClockView {
    public int mainColor = 0xFFFEF7EB;
    public int accentColor = 0xFFFF5F0D;
    private boolean withSeconds = true;
    private final RectF oval = new RectF();

    public ArcsFieldClock(Context context) {
        this(context, null);
    }

    public ArcsFieldClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(boolean withSeconds) {
        this.withSeconds = withSeconds;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = radius();
        float[] a = Dial.angles(time);
        // The hour angle is on a 12-hour dial, so the inner arc sweeps from 0 to 360 degrees twice
        // a day and is empty at 12:00.
        arc(canvas, cx, cy, r * 0.55f, r * 0.09f, a[0]);
        arc(canvas, cx, cy, r * 0.72f, r * 0.06f, a[1]);
        if (withSeconds) {
            double rad = Math.toRadians(a[2]);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(accentColor);
            // sin and minus cos turn a clockwise angle from 12 into screen offsets, because y
            // grows downwards.
            canvas.drawCircle(cx + (float) Math.sin(rad) * r * 0.86f, cy - (float) Math.cos(rad) * r * 0.86f, r * 0.03f, paint);
        }
    }

    private void arc(Canvas canvas, float cx, float cy, float radius, float width, float sweep) {
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(mainColor);
        paint.setAlpha(60);
        canvas.drawCircle(cx, cy, radius, paint);
        // setColor resets the alpha to the colour's own, so the arc after the dim ring is drawn at
        // full strength.
        paint.setColor(mainColor);
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setColor(accentColor);
        // The tip is the last degree of the sweep. At sweep 0 it still shows, just left of 12
        // o'clock, from -91 to -90 degrees.
        canvas.drawArc(oval, -90 + sweep - 1, 1, false, paint);
    }
}
