/*
 * Draws one ring of twelve hour indices centred in the view and sized from its shorter side. The
 * indices are white, and a host sets their alpha through setPaintAlpha.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Twelve stretched hour indices; their alpha fades with the ambient transition. */
public class StretchIndexTick extends View {
    /**
     * One paint serves for the view's whole life. Its colour is set once in the constructor, and
     * afterwards only its alpha changes.
     */
    private final Paint paint = Dial.paint();

    public StretchIndexTick(Context context) {
        this(context, null);
    }

    public StretchIndexTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setPaintAlpha(int alpha) {
        // setAlpha keeps the white RGB and changes only the transparency; invalidate makes the new
        // alpha appear on the next frame.
        paint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // Every length is a fraction of r, half the shorter side, so the ring scales with the
        // view. null passes no slot angles, unlike the ring views, which pass compSlots.values().
        Dial.ticks(canvas, getWidth() / 2f, getHeight() / 2f, r * 0.96f, 12, 3, r * 0.12f, r * 0.18f, r * 0.025f, paint, null);
    }
}
