/*
 * Draws twelve hour ticks in paint's colour, with those at 12, 3, 6 and 9 twice as long and twice
 * as wide. entries is the same map object as compSlots, so removing a slot under either name
 * brings its ticks back at the next draw.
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
public class HyggeTick extends TickRingView {
    public final Paint paint = Dial.paint();
    public final HashMap<Integer, Float> entries = compSlots;

    public HyggeTick(Context context) {
        this(context, null);
    }

    public HyggeTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
        slots(160, 315f, 45f, 225f, 135f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // With all four corner slots present, every tick other than the four quarters lies within
        // 15 degrees of a corner and is left out.
        Dial.ticks(canvas, cx(), cy(), r * 0.96f, 12, 3, r * 0.06f, r * 0.06f * 2, r * 0.012f, paint, entries.values());
    }
}
