/*
 * Paints the compass bezel in one pass per frame: the 60-tick ring, the 12 hour marks over it,
 * four letter discs and finally the north triangle. All parts share one Paint, whose colour and
 * style are set before each part. Both tick passes receive the slot angles from compSlots, so
 * removing a slot there changes the ring on the next draw.
 */
package com.pelmetec.watchfaces.commons.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Compass bezel: a minute ring in the secondary colour with main-colour hour marks, the N E S W
 * labels on label backgrounds, and a marker triangle at north; open at the slots in compSlots.
 */
public class UltraCompassTick extends TickRingView {
    public int mainColor = 0xFFFF7043;
    public int secondaryColor = 0xFFFEF7EB;
    public int labelColor = 0xFFFEF7EB;
    public int labelBgColor = 0xFF000000;
    public int markerColor = 0xFF000000;
    private final Paint paint = Dial.paint();
    private final Path marker = new Path();

    public UltraCompassTick(Context context) {
        this(context, null);
    }

    public UltraCompassTick(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers slots 248, 249 and 250 at 315, 45 and 180 degrees.
        slots(248, 315f, 45f, 180f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = cx(), cy = cy(), r = radius();
        paint.setColor(secondaryColor);
        // Both tick passes share the outer radius 0.97r; the minute ticks pass a count of 60 and
        // the hour marks 12.
        Dial.ticks(canvas, cx, cy, r * 0.97f, 60, 0, r * 0.04f, 0, r * 0.008f, paint, compSlots.values());
        paint.setColor(mainColor);
        Dial.ticks(canvas, cx, cy, r * 0.97f, 12, 1, 0, r * 0.08f, r * 0.01f, paint, compSlots.values());
        String[] labels = {"N", "E", "S", "W"};
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.1f);
        // The angle i times 90 runs clockwise from the top. For i equal to 1, sin is 1 and cos is
        // 0, so E sits at (cx + 0.78r, cy).
        for (int i = 0; i < 4; i++) {
            double rad = Math.toRadians(i * 90);
            float x = cx + (float) Math.sin(rad) * r * 0.78f, y = cy - (float) Math.cos(rad) * r * 0.78f;
            // The paint is shared across frames, and the end of the previous frame leaves it at
            // STROKE, so the fill style is set here.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(labelBgColor);
            canvas.drawCircle(x, y, r * 0.08f, paint);
            paint.setColor(labelColor);
            // Shifting the baseline by half of ascent plus descent centres the letter vertically
            // on its disc.
            canvas.drawText(labels[i], x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        // Reset every frame so the triangle is not appended to the previous one. The apex sits at
        // 0.98r and the base at 0.88r, 0.1r wide.
        marker.reset();
        marker.moveTo(cx, cy - r * 0.98f);
        marker.lineTo(cx - r * 0.05f, cy - r * 0.88f);
        marker.lineTo(cx + r * 0.05f, cy - r * 0.88f);
        marker.close();
        paint.setColor(mainColor);
        canvas.drawPath(marker, paint);
        // The outline is drawn over the fill in markerColor, 0.01r wide.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.01f);
        paint.setColor(markerColor);
        canvas.drawPath(marker, paint);
    }
}
