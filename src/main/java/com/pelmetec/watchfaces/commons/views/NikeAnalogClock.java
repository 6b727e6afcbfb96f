/*
 * Draws the hands through ClockView.hands with fixed proportions. showSecs adds the second hand
 * and switches the hub to the second colour. setShowSecs asks for a redraw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** Analog hands only (the numerals are separate views): hour, minute and, if shown, second. */
public class NikeAnalogClock extends ClockView {
    public int hourColor = 0xFFFFFFFF;
    public int minuteColor = 0xFFFFFFFF;
    public int secondColor = 0xFFFF5722;
    private boolean showSecs = true;

    public NikeAnalogClock(Context context) {
        this(context, null);
    }

    public NikeAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowSecs(boolean showSecs) {
        this.showSecs = showSecs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At r = 200: the hour hand is 110 long and 12 wide, the minute hand 170 by 8, and the
        // second hand 180 with a 24 px tail. The hub radius is 7, and the hour and minute hands
        // have no tail.
        hands(canvas, radius(), new float[]{0.55f, 0.06f, 0.85f, 0.04f, 0, 0.9f, 0.12f, 0.035f}, hourColor, minuteColor, secondColor, showSecs);
    }
}
