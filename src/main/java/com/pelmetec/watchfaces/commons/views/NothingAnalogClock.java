package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** The Nothing analog hands: hour and minute hands in their colours, scaled by sizeFr. */
public class NothingAnalogClock extends View {
    public int hourColor = 0xFFFFFFFF;
    public int minuteColor = 0xFFFFFFFF;
    private float sizeFr = 1.0f;
    private final Calendar time = Calendar.getInstance();
    private final Paint paint = Dial.paint();

    public NothingAnalogClock(Context context) {
        this(context, null);
    }

    public NothingAnalogClock(Context context, AttributeSet attrs) {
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
        Dial.hand(canvas, cx, cy, a[0], r * 0.5f, r * 0.08f, r * 0.06f, hourColor, paint);
        Dial.hand(canvas, cx, cy, a[1], r * 0.85f, r * 0.08f, r * 0.04f, minuteColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(minuteColor);
        canvas.drawCircle(cx, cy, r * 0.04f, paint);
    }
}
