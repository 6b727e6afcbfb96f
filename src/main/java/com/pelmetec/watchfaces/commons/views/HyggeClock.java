/*
 * Draws a dial ring at 0.78 of radius(): a dim track in secondaryColor, a minute arc from 12 in
 * primaryColor unless minimal is set, then a dot at the minute angle and a larger dot at the hour
 * angle, both on the ring. All sizes derive from the ring radius, so sizeFr and minimal are the
 * only scale controls. The public fields take effect at the next draw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * The Hygge dial around the digits: a track ring in the secondary colour, the minutes as an arc
 * in the primary colour ending in a dot, and the hour as a larger dot on the ring; minimal draws
 * a thin track and the two dots only. sizeFr scales the drawing.
 */
public class HyggeClock extends ClockView {
    public int primaryColor = 0xFFC8E6C9;
    public int secondaryColor = 0xFFFFFFFF;
    public boolean minimal;
    private final RectF oval = new RectF();

    public HyggeClock(Context context) {
        this(context, null);
    }

    public HyggeClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = radius() * 0.78f;
        // The stroke width is also the base unit for the dots. At r = 100 it is 4, giving a minute
        // dot of 6.4 and an hour dot of 10.4. When minimal it is 1.5, giving an hour dot of 6.
        float w = r * (minimal ? 0.015f : 0.04f);
        float[] a = Dial.angles(time);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(secondaryColor);
        // Set after setColor, which resets the alpha. The later setColor calls restore full
        // strength for the arc and the dots.
        paint.setAlpha(minimal ? 90 : 70);
        canvas.drawCircle(cx, cy, r, paint);
        if (!minimal) {
            paint.setColor(primaryColor);
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(oval, -90, a[1], false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(primaryColor);
        dot(canvas, cx, cy, r, a[1], w * 1.6f);
        // The hour dot is drawn last so that it sits on top where the two dots meet.
        dot(canvas, cx, cy, r, a[0], w * (minimal ? 4f : 2.6f));
    }

    private void dot(Canvas canvas, float cx, float cy, float r, float angle, float radius) {
        double rad = Math.toRadians(angle);
        canvas.drawCircle(cx + (float) Math.sin(rad) * r, cy - (float) Math.cos(rad) * r, radius, paint);
    }
}
