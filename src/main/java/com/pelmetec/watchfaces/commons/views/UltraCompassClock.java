package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/** Compass-style hands: broad hour and minute hands and, when shown, a thin second hand. */
public class UltraCompassClock extends View {
    public int hourColor = 0xFFFF7043;
    public int minColor = 0xFFFEF7EB;
    public int secColor = 0xFFEF463D;
    private boolean showSecs = true;
    private final Calendar time = Calendar.getInstance();
    private final Paint paint = Dial.paint();

    public UltraCompassClock(Context context) {
        this(context, null);
    }

    public UltraCompassClock(Context context, AttributeSet attrs) {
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
        Dial.hand(canvas, cx, cy, a[0], r * 0.5f, 0, r * 0.08f, hourColor, paint);
        Dial.hand(canvas, cx, cy, a[1], r * 0.75f, 0, r * 0.05f, minColor, paint);
        if (showSecs) {
            Dial.hand(canvas, cx, cy, a[2], r * 0.85f, r * 0.15f, r * 0.015f, secColor, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(showSecs ? secColor : minColor);
        canvas.drawCircle(cx, cy, r * 0.04f, paint);
    }
}
