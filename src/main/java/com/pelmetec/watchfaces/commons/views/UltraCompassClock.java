/*
 * Draws compass-style hands by passing ClockView.hands the radius, a fixed table of proportions,
 * three colours and the seconds flag. The colour fields are public and are read on every draw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** Compass-style hands: broad hour and minute hands and, when shown, a thin second hand. */
public class UltraCompassClock extends ClockView {
    public int hourColor = 0xFFFF7043;
    public int minColor = 0xFFFEF7EB;
    public int secColor = 0xFFEF463D;
    /**
     * Seconds show until setShowSecs(false) is called; the setter invalidates, so the change
     * appears at once.
     */
    private boolean showSecs = true;

    public UltraCompassClock(Context context) {
        this(context, null);
    }

    public UltraCompassClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowSecs(boolean showSecs) {
        this.showSecs = showSecs;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The proportions are fractions of radius() read by hands, so the hands scale with the
        // view.
        hands(canvas, radius(), new float[]{0.5f, 0.08f, 0.75f, 0.05f, 0, 0.85f, 0.15f, 0.04f}, hourColor, minColor, secColor, showSecs);
    }
}
