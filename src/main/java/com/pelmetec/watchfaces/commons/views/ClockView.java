/*
 * Holds the state shared by the clock views: a Calendar for the time shown, one Paint that
 * subclasses restyle for each shape, and a size fraction. setTime and setSizeFr store their value
 * and ask for a redraw. Subclasses read the time through Dial.angles and the size through
 * radius(). hands draws the usual set of hands with Dial.hand and covers their inner ends with a
 * hub.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Base of the clock views: the time shown and the size fraction (redrawn when set), and the paint they draw with. */
abstract class ClockView extends View {
    final Calendar time = Calendar.getInstance();
    final Paint paint = Dial.paint();
    float sizeFr = 1.0f;

    ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(Calendar calendar) {
        // Copies the instant into the view's own Calendar, so later changes to the caller's object
        // do not reach the drawing. Until the first call, the view shows the time it was
        // constructed.
        time.setTimeInMillis(calendar.getTimeInMillis());
        invalidate();
    }

    public float getSizeFr() {
        return sizeFr;
    }

    public void setSizeFr(float sizeFr) {
        this.sizeFr = sizeFr;
        invalidate();
    }

    /** Half the smaller side, scaled by sizeFr. */
    float radius() {
        // For a 400 by 300 view at sizeFr 0.9, this gives 150 × 0.9 = 135.
        return Math.min(getWidth(), getHeight()) / 2f * sizeFr;
    }

    /**
     * Hour and minute hands (and the second hand if secs) around the centre, r the radius; d holds
     * fractions of r: hour length, hour width, minute length, minute width, their tail, second
     * length, second tail, hub radius. The hub takes the colour of the top hand.
     */
    void hands(Canvas canvas, float r, float[] d, int hourColor, int minColor, int secColor, boolean secs) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float[] a = Dial.angles(time);
        Dial.hand(canvas, cx, cy, a[0], r * d[0], r * d[4], r * d[1], hourColor, paint);
        Dial.hand(canvas, cx, cy, a[1], r * d[2], r * d[4], r * d[3], minColor, paint);
        if (secs) {
            // The second hand's width is fixed at 0.015r and is not read from d.
            Dial.hand(canvas, cx, cy, a[2], r * d[5], r * d[6], r * 0.015f, secColor, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // The hub is drawn last so it covers the inner ends of the hands.
        paint.setColor(secs ? secColor : minColor);
        canvas.drawCircle(cx, cy, r * d[7], paint);
    }
}
