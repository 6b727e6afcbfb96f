/*
 * Draws a white hour hand and a white minute hand, with no tail, from the centre of the view. The
 * time is read from Calendar.getInstance() each time the view draws, because this view keeps no
 * time of its own the way the ClockView subclasses do. setHtFr stores the width fraction and asks
 * for a redraw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Hour and minute hands whose width follows htFr (1 active, 0 ambient), at the current time. */
public class AmbitioClock extends View {
    private float htFr = 1.0f;
    private final Paint paint = Dial.paint();

    public AmbitioClock(Context context) {
        this(context, null);
    }

    public AmbitioClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtFr(float htFr) {
        this.htFr = htFr;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float[] a = Dial.angles(Calendar.getInstance());
        // Width runs from 0.02r at htFr 0 to 0.07r at htFr 1. With r = 200 and htFr 1, w = 14 and
        // the hour hand is 19.6 wide.
        float w = r * (0.02f + 0.05f * htFr);
        Dial.hand(canvas, cx, cy, a[0], r * 0.55f, 0, w * 1.4f, 0xFFFFFFFF, paint);
        Dial.hand(canvas, cx, cy, a[1], r * 0.85f, 0, w, 0xFFFFFFFF, paint);
    }
}
