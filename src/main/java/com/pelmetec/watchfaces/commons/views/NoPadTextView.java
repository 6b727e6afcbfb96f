/*
 * Trims a single-line TextView to the height of its glyphs and can draw the text as outlines.
 * onMeasure stores the text's glyph bounds in glyphs. For one non-empty line whose height is not
 * fixed, it sets the height to those bounds plus padding. onDraw draws that line itself whenever
 * the view is shorter than its layout and otherwise leaves drawing to TextView.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView without font padding (a tight glyph box); setOutline(true) draws the text stroked. */
public class NoPadTextView extends TextView {
    private boolean outline;
    private final Rect glyphs = new Rect();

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

    /** The height is the glyphs' own box (no ascent or descent room beyond them). */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CharSequence text = getText();
        // glyphs keeps the bounds from the last measure, and onDraw reads glyphs.top from it.
        getPaint().getTextBounds(text.toString(), 0, text.length(), glyphs);
        // An EXACTLY spec keeps the height the parent set, and empty or multi-line text keeps
        // TextView's own height.
        if (text.length() > 0 && getLineCount() == 1 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            setMeasuredDimension(getMeasuredWidth(), glyphs.height() + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setStyle(outline ? Paint.Style.STROKE : Paint.Style.FILL);
        // The outline width scales with text size, so 60 px text gives 2 px, with a floor of 1 px.
        paint.setStrokeWidth(outline ? Math.max(1f, getTextSize() / 30f) : 0);
        // A view shorter than its layout is one that onMeasure trimmed. Only then is the text
        // drawn here, placed from glyphs rather than from the layout's top.
        if (getLayout() != null && getLineCount() == 1 && getHeight() < getLayout().getHeight()) {
            // Draws the glyphs with their top at the top padding.
            paint.setColor(getCurrentTextColor());
            // glyphs.top is negative (above the baseline), so a baseline at paddingTop -
            // glyphs.top puts the highest ink exactly at the top padding.
            canvas.drawText(getText().toString(), getPaddingLeft() + getLayout().getLineLeft(0),
                    getPaddingTop() - glyphs.top, paint);
        } else {
            super.onDraw(canvas);
        }
    }
}
