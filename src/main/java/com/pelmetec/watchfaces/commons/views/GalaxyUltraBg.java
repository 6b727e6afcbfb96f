/*
 * Fills the whole view with a radial gradient that runs from a lightened face colour at the centre
 * to the face colour at half the longer side. setBgColor stores the colour and asks for a redraw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.graphics.ColorUtils;

/** The Galaxy Ultra background: the face colour, a little lighter towards the centre. */
public class GalaxyUltraBg extends View {
    private int bgColor = 0xFF171717;
    private final Paint paint = Dial.paint();

    public GalaxyUltraBg(Context context) {
        this(context, null);
    }

    public GalaxyUltraBg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // RadialGradient rejects a radius of 0, so the floor of 1 keeps a zero-size view from
        // failing.
        float r = Math.max(1f, Math.max(cx, cy));
        paint.setStyle(Paint.Style.FILL);
        // A new shader is built on every draw because the centre and radius follow the view size.
        // CLAMP fills the corners beyond r with the edge colour, bgColor.
        paint.setShader(new RadialGradient(cx, cy, r, ColorUtils.blendArgb(bgColor, 0xFFFFFFFF, 0.08f), bgColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Cleared so the paint carries no shader into any later use.
        paint.setShader(null);
    }
}
