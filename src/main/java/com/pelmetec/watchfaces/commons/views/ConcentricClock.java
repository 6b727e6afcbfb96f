/*
 * Draws two ring tracks, each with a time arc running clockwise from 12: minutes on the outer ring
 * and the hour angle on the inner one. It then adds four short dashes at the quarter positions at
 * half the radius. Ring width follows htFr, and the inner ring is placed from that width, so the
 * spacing between the rings scales with the thickness. trackPaint is public but supplies only the
 * track colour and alpha.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Concentric rings over a track: the minutes fill the outer ring and the hours the inner ring,
 * each from 12 o'clock, with accent dashes at the quarter hours. htFr (1 active, 0 ambient) sets
 * the ring thickness.
 */
public class ConcentricClock extends ClockView {
    public int hourColor = 0xFFBBDEFB;
    public int minuteColor = 0xFFBBDEFB;
    public int accentColor = 0xFF607D8B;
    public final Paint trackPaint = Dial.paint();
    private float htFr = 1.0f;
    private final RectF oval = new RectF();

    public ConcentricClock(Context context) {
        this(context, null);
    }

    public ConcentricClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFF263238);
    }

    public void setHtFr(float htFr) {
        this.htFr = htFr;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = radius();
        // Width runs from 0.06r at htFr 0 to 0.18r at htFr 1.
        float width = r * (0.06f + 0.12f * htFr);
        float[] a = Dial.angles(time);
        ring(canvas, cx, cy, r - width / 2, width, a[1], minuteColor);
        // The outer ring's inner edge is at r - width and this ring's outer edge at r - 1.2 width,
        // which leaves a gap of 0.2 width. At r = 100 and width 18, the rings span 82 to 100 and
        // 60.4 to 78.4.
        ring(canvas, cx, cy, r - width * 1.7f, width, a[0], hourColor);
        paint.setColor(accentColor);
        // count 4 with majorEvery 0 and no gaps gives four equal dashes running from 0.44r to
        // 0.5r.
        Dial.ticks(canvas, cx, cy, r * 0.5f, 4, 0, r * 0.06f, 0, r * 0.02f, paint, null);
    }

    private void ring(Canvas canvas, float cx, float cy, float radius, float width, float sweep, int color) {
        // The track is a dim shade of its colour, so the time arcs stand out on it.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(trackPaint.getColor());
        // setColor resets the alpha, so the quarter alpha must be set after it. An opaque
        // trackPaint gives 255 / 4 = 63.
        paint.setAlpha(trackPaint.getAlpha() / 4);
        canvas.drawCircle(cx, cy, radius, paint);
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(color);
        // The sweep is at least one degree, so a round-capped dot still marks 12 o'clock when the
        // sweep is 0.
        canvas.drawArc(oval, -90, Math.max(1f, sweep), false, paint);
    }
}
