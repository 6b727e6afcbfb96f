/*
 * Shared base for the ring-drawing views. It keeps a public map from complication slot id to
 * angle, which subclasses fill with slots() in their constructors and pass to their drawing code.
 * It also gives them the view's centre and radius. A face removes entries from compSlots to close
 * the ring where no complication shows.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * Base of the tick views: complication slots that sit on the ring (slot id to the angle of its
 * corner). A face removes the slots it shows no complication in, and the ring closes over them.
 */
abstract class TickRingView extends View {
    /**
     * Public and mutable so that a face can remove entries; a change takes effect on the next
     * onDraw.
     */
    public final HashMap<Integer, Float> compSlots = new HashMap<>();

    TickRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers slots, one per angle, in order. */
    final void slots(int firstSlot, float... angles) {
        // Ids run on from firstSlot: slots(248, 315f, 45f, 180f) maps 248 to 315, 249 to 45 and
        // 250 to 180. An id already present is overwritten.
        for (int i = 0; i < angles.length; i++) {
            compSlots.put(firstSlot + i, angles[i]);
        }
    }

    final float cx() {
        return getWidth() / 2f;
    }

    final float cy() {
        return getHeight() / 2f;
    }

    /**
     * Half the shorter side, so the ring always fits: a 400 by 360 view gives 180.
     */
    final float radius() {
        return Math.min(getWidth(), getHeight()) / 2f;
    }
}
