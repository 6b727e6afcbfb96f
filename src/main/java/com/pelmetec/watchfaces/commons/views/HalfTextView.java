/*
 * Shows only the lower part of a single line of text. onMeasure shortens the height by cut(), and
 * onDraw draws the first line raised by the same amount, so the top part falls above the view.
 * setClipOffset moves the cut and asks for both a new layout and a redraw, because the height and
 * the drawing both depend on it.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows only the band of its glyphs below its middle plus the clip offset (px),
 * and is only as tall as that band, so stacked copies of shrinking size form an echo under the
 * main digits.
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
        requestLayout();
        invalidate();
    }

    /** Height of the cut-off top part, for a full text box of the given height. */
    private float cut(int fullHeight) {
        // A 100 px text box with offset 10 cuts 60 px and leaves a 40 px view. The min keeps the
        // cut no larger than the full height, so the view never measures below 0.
        return Math.min(fullHeight, fullHeight / 2f + clipOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int full = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), (int) (full - cut(full)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getLayout() == null) {
            return;
        }
        // The full height is taken from the layout plus vertical padding rather than from the
        // view's own height, which onMeasure has already shortened.
        int full = getLayout().getHeight() + getPaddingTop() + getPaddingBottom();
        getPaint().setColor(getCurrentTextColor());
        canvas.drawText(getText().toString(), getPaddingLeft() + getLayout().getLineLeft(0),
                getPaddingTop() + getLayout().getLineBaseline(0) - cut(full), getPaint());
    }
}
