/*
 * Draws a 60-tick minute ring in tickColor, then draws 12 longer, wider hour marks in accentColor
 * over it. Both passes skip the ticks near the corner angles in compSlots. The colour fields are
 * public and take effect at the next draw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** Galaxy Ultra minute ring in tickColor with accent-coloured hour marks, open at compSlots. */
public class GalaxyUltraTick extends TickRingView {
    public int accentColor = 0xFFFF5F0D;
    public int tickColor = 0xFFFEF7EB;
    private final Paint paint = Dial.paint();

    public GalaxyUltraTick(Context context) {
        this(context, null);
    }

    public GalaxyUltraTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        slots(254, 315f, 45f, 225f, 135f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        paint.setColor(tickColor);
        Dial.ticks(canvas, cx(), cy(), r * 0.97f, 60, 0, r * 0.04f, 0, r * 0.01f, paint, compSlots.values());
        paint.setColor(accentColor);
        // majorEvery 1 makes all twelve ticks major: 0.09r long and 0.024r wide, which covers the
        // minute ticks at the same angles.
        Dial.ticks(canvas, cx(), cy(), r * 0.97f, 12, 1, 0, r * 0.09f, r * 0.012f, paint, compSlots.values());
    }
}
