package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * The Hygge dial behind the digits: a soft disc in the secondary colour with hour and minute
 * hands in the primary colour; minimal draws the hands only, thinner. sizeFr scales the drawing.
 */
public class HyggeClock extends View {
    public int primaryColor = 0xFFC8E6C9;
    public int secondaryColor = 0xFFFFFFFF;
    public boolean minimal;
    private float sizeFr = 1.0f;
    private final Calendar time = Calendar.getInstance();
    private final Paint paint = Dial.paint();

    public HyggeClock(Context context) {
        this(context, null);
    }

    public HyggeClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(Calendar calendar) {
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

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * sizeFr;
        float[] a = Dial.angles(time);
        if (!minimal) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(secondaryColor);
            paint.setAlpha(40);
            canvas.drawCircle(cx, cy, r * 0.9f, paint);
        }
        float w = r * (minimal ? 0.03f : 0.07f);
        Dial.hand(canvas, cx, cy, a[0], r * 0.5f, 0, w, primaryColor, paint);
        Dial.hand(canvas, cx, cy, a[1], r * 0.8f, 0, w, primaryColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(secondaryColor);
        canvas.drawCircle(cx, cy, w, paint);
    }
}
