/*
 * Draws the ring in onDraw through Dial.ticks, passing it the corner angles held in the inherited
 * compSlots map. setComplication adds or removes a slot's angle and invalidates, so the next draw
 * reflects the reserved corners.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The Adventure minute ring in paint's colour. setComplication(slot, position 1..4) reserves the
 * top-left, top-right, bottom-left or bottom-right corner of the ring for that slot.
 */
public class AdventureTick extends TickRingView {
    /**
     * One angle for each of positions 1 to 4, in the order of the corners named above.
     */
    private static final float[] CORNERS = {315f, 45f, 225f, 135f};
    public final Paint paint = Dial.paint();

    public AdventureTick(Context context) {
        this(context, null);
    }

    public AdventureTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring starts opaque white; callers can recolour it through paint.
        paint.setColor(0xFFFFFFFF);
    }

    public void setComplication(int slotId, int position) {
        if (position >= 1 && position <= 4) {
            compSlots.put(slotId, CORNERS[position - 1]);
        } else {
            // Any position outside 1..4, such as 0, frees that slot's corner.
            compSlots.remove(slotId);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        // All lengths are fractions of the radius, so the ring scales with the view.
        Dial.ticks(canvas, cx(), cy(), r * 0.98f, 60, 5, r * 0.03f, r * 0.07f, r * 0.01f, paint, compSlots.values());
    }
}
