package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView without font padding (a tight glyph box); setOutline(true) draws the text stroked. */
public class NoPadTextView extends TextView {
    private boolean outline;

    public NoPadTextView(Context context) {
        this(context, null);
    }

    public NoPadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStyle(outline ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(outline ? Math.max(1f, getTextSize() / 30f) : 0);
        super.onDraw(canvas);
    }
}
