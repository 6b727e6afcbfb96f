/*
 * Draws one two-digit number on a card: a rounded rectangle inset from the view edges, the digits
 * centred on it, and a black hinge line across the middle. style picks how the card is drawn, and
 * low power or style -8 leaves out both the card and the hinge. setValue redraws only when the
 * value changes. setLowPower stores its flag without a redraw, which refresh can then request. Any
 * style other than -6, -7 and -8 draws the filled rounded card.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flip card showing a two-digit value: two rounded half cards in the card colour split by a
 * hinge, the digits in the digit colour. Styles -5..-8: -6 outlines the card, -7 square corners,
 * -8 no card. Low power draws the digits only; release drops the cached state.
 */
public class FlipClock extends View {
    private int value;
    private int style = -5;
    private int digitColor = 0xFFFFFFFF;
    private int cardColor = 0xFF212121;
    private boolean lowPower;
    private final Paint paint = Dial.paint();
    private final RectF card = new RectF();

    public FlipClock(Context context) {
        this(context, null);
    }

    public FlipClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            invalidate();
        }
    }

    public void applyStyle(int style, int digitColor, int cardColor) {
        this.style = style;
        this.digitColor = digitColor;
        this.cardColor = cardColor;
        invalidate();
    }

    public void setLowPower(boolean lowPower) {
        this.lowPower = lowPower;
    }

    public void refresh() {
        invalidate();
    }

    public void release() {
        // Resets the value to 0 without a redraw, so a later setValue(0) counts as no change.
        value = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        // Padding is 4% of the smaller side and also sets the outline width (pad/2) and the hinge
        // width (pad/3, at least 1 px). A 200 by 200 view gives pad 8, a 184 by 184 card and a
        // corner radius of 20.
        float pad = Math.min(w, h) * 0.04f;
        card.set(pad, pad, w - pad, h - pad);
        float corner = style == -7 ? 0 : Math.min(w, h) * 0.1f;
        if (!lowPower && style != -8) {
            paint.setColor(cardColor);
            paint.setStyle(style == -6 ? Paint.Style.STROKE : Paint.Style.FILL);
            paint.setStrokeWidth(pad / 2);
            canvas.drawRoundRect(card, corner, corner, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(digitColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(card.height() * 0.75f);
        // Zero-padded to at least two digits, so 7 becomes 07.
        String text = String.format("%02d", value);
        // ascent is negative and descent positive, so moving the baseline by minus their mean
        // centres the glyph box on the view's middle.
        canvas.drawText(text, w / 2, h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        if (!lowPower && style != -8) {
            paint.setColor(0xFF000000);
            paint.setStrokeWidth(Math.max(1f, pad / 3));
            // Drawn after the digits so that the hinge cuts across them.
            canvas.drawLine(card.left, h / 2, card.right, h / 2, paint);
        }
    }
}
