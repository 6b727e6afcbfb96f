/*
 * Draws hour and minute hands, each with a short tail, through ClockView.hands. The hub is in the
 * minute colour, and there is no second hand.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** The Nothing analog hands: hour and minute hands in their colours, scaled by sizeFr. */
public class NothingAnalogClock extends ClockView {
    public int hourColor = 0xFFFFFFFF;
    public int minuteColor = 0xFFFFFFFF;

    public NothingAnalogClock(Context context) {
        this(context, null);
    }

    public NothingAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At r = 200: the hour hand is 100 long and 12 wide and the minute hand 170 by 8, both
        // with 16 px tails, and the hub radius is 8. The second-hand entries are unused because
        // secs is false.
        hands(canvas, radius(), new float[]{0.5f, 0.06f, 0.85f, 0.04f, 0.08f, 0, 0, 0.04f}, hourColor, minuteColor, 0, false);
    }
}
