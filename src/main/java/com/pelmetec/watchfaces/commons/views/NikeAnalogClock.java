package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Analog hands only (the numerals are separate views): hour, minute and, if shown, second. */
public class NikeAnalogClock extends View {
    public int hourColor = 0xFFFFFFFF;
    public int minuteColor = 0xFFFFFFFF;
    public int secondColor = 0xFFFF5722;
    private boolean showSecs = true;
    private final Calendar time = Calendar.getInstance();
    private final Paint paint = Dial.paint();

    public NikeAnalogClock(Context context) {
        this(context, null);
    }

    public NikeAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(Calendar calendar) {
        time.setTimeInMillis(calendar.getTimeInMillis());
        invalidate();
    }

    public void setShowSecs(boolean showSecs) {
        this.showSecs = showSecs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        float[] a = Dial.angles(time);
        Dial.hand(canvas, cx, cy, a[0], r * 0.55f, 0, r * 0.06f, hourColor, paint);
        Dial.hand(canvas, cx, cy, a[1], r * 0.85f, 0, r * 0.04f, minuteColor, paint);
        if (showSecs) {
            Dial.hand(canvas, cx, cy, a[2], r * 0.9f, r * 0.12f, r * 0.015f, secondColor, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(showSecs ? secondColor : minuteColor);
        canvas.drawCircle(cx, cy, r * 0.035f, paint);
    }
}
