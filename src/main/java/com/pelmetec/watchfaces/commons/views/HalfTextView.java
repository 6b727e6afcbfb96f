package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws only the band of its glyphs below the clip offset (px from the top), so
 * stacked copies of shrinking size form an echo under the main digits.
 */
public class HalfTextView extends TextView {
    private float clipOffset;

    public HalfTextView(Context context) {
        this(context, null);
    }

    public HalfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }

    public void setClipOffset(float clipOffset) {
        this.clipOffset = clipOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(0, getHeight() / 2f + clipOffset, getWidth(), getHeight());
        super.onDraw(canvas);
        canvas.restore();
    }
}
