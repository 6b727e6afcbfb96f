/*
 * Draws a filled disc in bgColor, a wide track ring in trackColor along its edge, and a thinner
 * circle in progressColor down the middle of the track. The setters store the colours and ask for
 * a redraw. The view holds no value or sweep, so the progress line always forms a full circle.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Ring of a ranged complication: a background disc and the track, lined in the progress colour. */
public class CircularProgress extends View {
    private int trackColor = 0xFF424242;
    private int progressColor = 0xFFFFFFFF;
    /**
     * Starts at 0, which Android reads as fully transparent, so no disc shows until setBgColor is
     * called.
     */
    private int bgColor;
    private final Paint paint = Dial.paint();

    public CircularProgress(Context context) {
        this(context, null);
    }

    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int trackColor, int progressColor) {
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        // A stroke centred at r - width/2 has its outer edge on r, so the track touches the view's
        // edge. With r = 100, the track spans 88 to 100 and the progress line spans 92 to 96.
        float width = r * 0.12f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(trackColor);
        canvas.drawCircle(cx, cy, r - width / 2, paint);
        paint.setColor(progressColor);
        paint.setStrokeWidth(width / 3);
        canvas.drawCircle(cx, cy, r - width / 2, paint);
    }
}
