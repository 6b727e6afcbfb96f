/*
 * Draws a 60-tick minute ring in one grey, with every fifth tick longer and wider, and leaves out
 * the ticks near the corner angles in compSlots. The gaps are read from compSlots at every draw,
 * so a slot removed later brings its ticks back at the next redraw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** The Arcs Field minute ring in fixed greys, open at the corner slots still in compSlots. */
public class ArcsFieldTick extends TickRingView {
    private final Paint paint = Dial.paint();

    public ArcsFieldTick(Context context) {
        this(context, null);
    }

    public ArcsFieldTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        slots(267, 315f, 45f, 225f, 135f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        paint.setColor(0xFF949494);
        // Ticks end at 0.97r. Every fifth one is 0.07r long and 0.02r wide; the rest are 0.03r by
        // 0.01r.
        Dial.ticks(canvas, cx(), cy(), r * 0.97f, 60, 5, r * 0.03f, r * 0.07f, r * 0.01f, paint, compSlots.values());
    }
}
