/*
 * Static drawing helpers: a common Paint setup, conversion of a Calendar into hand angles, single
 * hands, and rings of ticks. All angles are degrees clockwise from 12 o'clock. They become screen
 * points as (cx + sin·d, cy - cos·d) because screen y grows downwards. Callers pass their own
 * Paint, which hand and ticks set to stroke and leave that way.
 */
package com.pelmetec.watchfaces.commons.views;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Calendar;
import java.util.Collection;

/** Drawing helpers shared by the clock and tick views: hands, tick rings, time angles. */
final class Dial {
    private Dial() {
    }

    static Paint paint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Round caps extend each line by half its width past both ends, which gives hands and
        // ticks rounded tips.
        paint.setStrokeCap(Paint.Cap.ROUND);
        return paint;
    }

    /** Angles in degrees clockwise from 12 o'clock: {hour, minute, second}. */
    static float[] angles(Calendar time) {
        // Only whole seconds are read, so the second angle moves in 6-degree steps while the
        // minute and hour angles creep with it. For example, 3:30:15 gives hour 105.125, minute
        // 181.5 and second 90. HOUR is 0 to 11, so the hour angle stays below 360.
        float seconds = time.get(Calendar.SECOND);
        float minutes = time.get(Calendar.MINUTE) + seconds / 60f;
        float hours = time.get(Calendar.HOUR) + minutes / 60f;
        return new float[]{hours * 30f, minutes * 6f, seconds * 6f};
    }

    /** A hand from the centre (with a short tail) out to length, angle clockwise from 12. */
    static void hand(Canvas canvas, float cx, float cy, float angle, float length, float tail, float width, int color, Paint paint) {
        double rad = Math.toRadians(angle);
        float sin = (float) Math.sin(rad);
        float cos = (float) Math.cos(rad);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
        // The tail runs from the centre in the opposite direction. At angle 90 the hand points
        // right and the tail points left.
        canvas.drawLine(cx - sin * tail, cy + cos * tail, cx + sin * length, cy - cos * length, paint);
    }

    /**
     * count ticks between radius r - len and r, every majorEvery-th one majorLen long and twice as
     * wide; ticks within 20 degrees of an angle in gaps are left out.
     */
    static void ticks(Canvas canvas, float cx, float cy, float r, int count, int majorEvery, float len, float majorLen, float width, Paint paint, Collection<Float> gaps) {
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < count; i++) {
            float angle = i * 360f / count;
            // With 60 ticks and a gap at 45, the six ticks from 30 to 60 degrees lie within 20
            // degrees of the gap and are skipped.
            if (gaps != null && nearAny(angle, gaps)) {
                continue;
            }
            // majorEvery 0 makes every tick minor. majorEvery 1 makes every tick major, so len
            // goes unused.
            boolean major = majorEvery > 0 && i % majorEvery == 0;
            float l = major ? majorLen : len;
            paint.setStrokeWidth(major ? width * 2 : width);
            double rad = Math.toRadians(angle);
            float sin = (float) Math.sin(rad);
            float cos = (float) Math.cos(rad);
            canvas.drawLine(cx + sin * (r - l), cy - cos * (r - l), cx + sin * r, cy - cos * r, paint);
        }
    }

    private static boolean nearAny(float angle, Collection<Float> gaps) {
        for (float gap : gaps) {
            // Wraps the difference into the range 0 to 180. Adding 540 before the second % turns
            // Java's negative remainders positive. For example, angle 0 and gap 350 give (-350 +
            // 540) % 360 - 180 = 10, so that tick is left out.
            float d = Math.abs(((angle - gap) % 360 + 540) % 360 - 180);
            if (d < 20) return true;
        }
        return false;
    }
}
