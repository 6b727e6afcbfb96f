/*
 * Draws the time as four digits on a pixel grid, with each lit cell drawn as a square and the
 * cells taken from the 15-bit glyphs in FONT. onDraw picks 12- or 24-hour form from the system
 * setting, fits a 7 by 11 cell grid into the view scaled by sizeFr, and calls digit once per
 * place. digit reads the lit cells from the glyph bits and draws each cell inset by an amount set
 * by thicknessFr and animFr. configure, setLowPower and setAnimFr each store their value and ask
 * for a redraw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import java.util.Calendar;

/**
 * Hours over minutes as big digits on a 3x5 pixel grid, one colour per digit (hour tens, minute
 * tens, minute ones, hour ones). Low power draws the pixels as outlines; animFr (0 active, 1
 * ambient) shrinks each pixel towards its centre.
 */
public class BigPixel2Clock extends ClockView {
    private static final int[] FONT = {
            0x7B6F, 0x2492, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private final int[] colors = {0xFFFFFFFF, 0xFFAAAAAA, 0xFFAAAAAA, 0xFFFFFFFF};
    private float thicknessFr = 1.0f;
    private boolean lowPower;
    private float animFr;

    public BigPixel2Clock(Context context) {
        this(context, null);
    }

    public BigPixel2Clock(Context context, AttributeSet attrs) {
        super(context, attrs);
        sizeFr = 0.9f;
    }

    public void configure(int color1, int color2, int color3, int color4, float sizeFr, float thicknessFr) {
        colors[0] = color1;
        colors[1] = color2;
        colors[2] = color3;
        colors[3] = color4;
        this.sizeFr = sizeFr;
        this.thicknessFr = thicknessFr;
        invalidate();
    }

    public void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
        invalidate();
    }

    public void setAnimFr(float animFr) {
        this.animFr = animFr;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // In 12-hour form HOUR runs 0 to 11, so (HOUR + 11) % 12 + 1 turns 0 into 12 and leaves 1
        // to 11 unchanged. In either form, a tens digit of 0 is drawn.
        int hour = DateFormat.is24HourFormat(getContext()) ? time.get(Calendar.HOUR_OF_DAY) : (time.get(Calendar.HOUR) + 11) % 12 + 1;
        int minute = time.get(Calendar.MINUTE);
        // Two rows of two digits, each 3 cells wide with a 1 cell gap: 7 x 11 cells in all.
        float cell = Math.min(getWidth() / 7f, getHeight() / 11f) * sizeFr;
        // Centres the grid, and the min keeps the cells square. For example, a 280 by 330 view at
        // sizeFr 1 gives cell 30, so the grid is 210 by 330 with 35 px to spare on each side.
        float left = (getWidth() - cell * 7) / 2, top = (getHeight() - cell * 11) / 2;
        digit(canvas, hour / 10, left, top, cell, colors[0]);
        digit(canvas, hour % 10, left + cell * 4, top, cell, colors[3]);
        digit(canvas, minute / 10, left, top + cell * 6, cell, colors[1]);
        digit(canvas, minute % 10, left + cell * 4, top + cell * 6, cell, colors[2]);
    }

    private void digit(Canvas canvas, int d, float x, float y, float cell, int color) {
        // Inset per side: thicknessFr is capped at 1.5, giving 0.05 cell at 1.5, 0.2 cell at 1,
        // and 0.5 cell (nothing left) at 0. animFr adds up to 0.2 cell, so at thicknessFr 1 and
        // animFr 1 each pixel is 0.2 cell wide.
        float inset = cell * (0.5f - 0.45f * Math.min(1.5f, thicknessFr) / 1.5f) + cell * 0.2f * animFr;
        paint.setColor(color);
        paint.setStyle(lowPower ? Paint.Style.STROKE : Paint.Style.FILL);
        // The stroke width matters only for the low-power outlines. It is at least 1 px so that
        // small cells still show.
        paint.setStrokeWidth(Math.max(1f, cell * 0.08f));
        for (int row = 0; row < 5; row++) {
            for (int col = 0; col < 3; col++) {
                // Glyph bits run from bit 14 for the top-left cell down to bit 0 for the
                // bottom-right, three bits per row.
                if ((FONT[d] >> (14 - row * 3 - col) & 1) != 0) {
                    float l = x + col * cell, t = y + row * cell;
                    canvas.drawRect(l + inset, t + inset, l + cell - inset, t + cell - inset, paint);
                }
            }
        }
    }
}
