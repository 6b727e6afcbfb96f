/*
 * Draws sixty minute ticks in paint's colour, with every fifth one twice as long and wide, and
 * skips the ticks near the corner angles in entries. entries and compSlots are one map, so
 * removing a slot under either name restores its ticks at the next draw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.HashMap;

/**
 * The tick ring of the face in paint's colour. entries holds the corner complication slots
 * (slot id to corner angle) the ring leaves room for; the face removes the slots it does not show.
 */
public class NothingTick extends TickRingView {
    public final Paint paint = Dial.paint();
    public final HashMap<Integer, Float> entries = compSlots;

    public NothingTick(Context context) {
        this(context, null);
    }

    public NothingTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        slots(152, 315f, 45f, 225f, 135f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // Ticks run inward from 0.96r: 0.04r long for minutes and 0.08r for hours. With all
        // corners present, the six ticks from 15 degrees before to 15 degrees after each corner
        // are dropped.
        Dial.ticks(canvas, cx(), cy(), r * 0.96f, 60, 5, r * 0.04f, r * 0.04f * 2, r * 0.012f, paint, entries.values());
    }
}
