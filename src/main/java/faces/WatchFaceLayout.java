/*
 * Renders 28 face variants from one class. variant indexes the name, kind and accent tables, and
 * the kind picks the draw routine, the default preference and the editable entries. draw refreshes
 * calendar and paints the photo for photo faces. It then scales the canvas by the animated scale
 * and calls drawAnalog, drawDigital or drawPixel, which read colour, size, date and seconds
 * settings from numbered preference keys. setAmbient animates scale toward 0.9 or 1.0 and asks the
 * drawer for a redraw on every frame; reset stops that animator.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.format.DateFormat;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

import anim.AnimInterpolator;
import app.adapter.TypedDispatcher;
import app.adapter.WrapperAdapter;
import app.dispatch.PhotoItem;
import billing.WearNodeRegistry;
import text.CharClass;

import java.util.HashMap;
import java.util.Map;

/**
 * Canvas-drawn faces, one per variant: analog dials (hands over a tick ring), digital faces (time
 * text with date and seconds), pixel faces (time on a pixel grid) and a pixel face over the
 * user's photo. Ambient drops the seconds, dims the colours and shrinks the face to 90 %.
 */
public class WatchFaceLayout extends WatchFaceRenderer {
    /**
     * The kind values stored in KINDS. PHOTO faces are drawn by drawPixel after their photo.
     */
    static final int ANALOG = 0, DIGITAL = 1, PIXEL = 2, PHOTO = 3;
    /**
     * The last index of the tables below, used by PixelPhotoFace.
     */
    static final int PHOTO_VARIANT = 27;
    /**
     * NAMES, KINDS and ACCENTS are all indexed by variant and must all keep the same length of 28.
     */
    private static final String[] NAMES = {
            "Mono Analog", "Bold Analog", "Pixel Bold Digital", "Minimal Digital", "Apple Analog", "Retro Mono",
            "Pixel Digital", "Adventure Digital", "Adventure Bold", "Minimal Analog", "Big Analog", "Simple Analog",
            "Info Digital", "Minimal Lines", "Apple Minimal", "Clean Analog", "Galaxy Info", "Pixel Analog Bold",
            "Pixel Analog", "Pixel Info Analog", "Pixel Bold", "Bold Hands", "Space Digital", "Galaxy Analog",
            "Classic Analog", "Adventure Info", "Pixel Photo Bold", "Pixel Photo"};
    private static final int[] KINDS = {
            ANALOG, ANALOG, PIXEL, DIGITAL, ANALOG, DIGITAL, PIXEL, DIGITAL, DIGITAL, ANALOG, ANALOG, ANALOG,
            DIGITAL, ANALOG, ANALOG, ANALOG, ANALOG, ANALOG, ANALOG, ANALOG, PIXEL, ANALOG, DIGITAL, ANALOG,
            ANALOG, DIGITAL, PHOTO, PHOTO};
    /**
     * Accent per variant: the default seconds-hand colour for analog faces and the default time
     * colour for the other kinds.
     */
    private static final int[] ACCENTS = {
            0xFFE0E0E0, 0xFFFF7043, 0xFF80DEEA, 0xFFFFFFFF, 0xFFFF9500, 0xFFFFB74D, 0xFFA5D6A7, 0xFFFFD54F,
            0xFFFF5252, 0xFFB0BEC5, 0xFFFFAB40, 0xFF90CAF9, 0xFF4DD0E1, 0xFFCE93D8, 0xFF64B5F6, 0xFFF48FB1,
            0xFF448AFF, 0xFFFFEB3B, 0xFF69F0AE, 0xFF18FFFF, 0xFFFF4081, 0xFFFF6E40, 0xFFB388FF, 0xFF40C4FF,
            0xFFD4AF37, 0xFF76FF03, 0xFFFFFFFF, 0xFFFFFFFF};
    /** Digits of a 3x5 pixel font, row-major, top-left bit first. */
    private static final int[] PIXEL_FONT = {
            0x7B6F, 0x2492, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    /**
     * Must be 0 to 27; any other value throws ArrayIndexOutOfBoundsException in the table lookups.
     */
    public final int variant;
    /**
     * One animator is reused for every ambient change; setAmbient replaces its values and
     * listeners each time.
     */
    public final ValueAnimator animator = new ValueAnimator();
    private final Paint facePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The zoom that draw applies around the centre: 0.9 in ambient, 1.0 otherwise, and values in
     * between while animating.
     */
    private float scale = 1.0f;
    /**
     * Set only for photo faces built with a context.
     */
    private Bitmap photo;

    public WatchFaceLayout(int variant, Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        super(context, preference, map, previewCallback);
        this.variant = variant;
        // The base constructor built the defaults before the variant was known.
        if (preference == null) {
            this.preference = createDefaultPreference();
        }
        if (map == null) {
            this.presets = createPresets();
        }
        // Variant 0, for example, is named "Mono Analog Face".
        this.displayName = NAMES[variant] + " Face";
        // A missing key 35 reads as -10, meaning seconds on. Analog and digital faces then get
        // mode 1 and redraw every second. Pixel and photo faces never show seconds, so they get
        // mode 2.
        this.activeMode = this.preference.getInt(35, -10) == -10 && kind() != PIXEL && kind() != PHOTO ? 1 : 2;
        // Mode 3 stops self-timed redraws while ambient.
        this.ambientMode = 3;
        animator.setDuration(500);
        animator.setInterpolator(new AnimInterpolator(1));
        if (context != null && kind() == PHOTO) {
            PhotoItem node = WearNodeRegistry.instance.getWearNode();
            // The stored background is looked up by the current wear node's id; without one, the
            // bundled sample_bg drawable is used.
            photo = c_2.storedBackground(context, node != null ? node.id : "");
            if (photo == null) {
                photo = BitmapFactory.decodeResource(context.getResources(), R.drawable.sample_bg);
            }
        }
    }

    /**
     * Looks the kind up on every call, so it is valid only for variants 0 to 27.
     */
    final int kind() {
        return KINDS[variant];
    }

    @Override
    public void setAmbient(boolean ambient) {
        super.setAmbient(ambient);
        // Listeners are removed before cancel because cancel notifies every attached listener.
        // Otherwise the old run's end listener would apply the previous target's mode.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
        // Starting from the current scale lets an interrupted change reverse smoothly: a scale of
        // 0.95, halfway into ambient, animates from 0.95 back to 1.0 on a return to active.
        animator.setFloatValues(scale, ambient ? 0.9f : 1.0f);
        animator.addListener(new PreviewAnimListener(this, ambient, 0));
        animator.addUpdateListener(a -> {
            scale = (Float) a.getAnimatedValue();
            // Each animation frame stores the new scale and calls drawer.onReady so the host
            // redraws.
            drawer.onReady();
        });
        animator.start();
    }

    @Override
    public void reset() {
        super.reset();
        // The same clearing as in setAmbient, so a discarded renderer's animator stops calling the
        // drawer.
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }

    @Override
    public void draw(Canvas canvas, Rect rect) {
        float cx = rect.exactCenterX(), cy = rect.exactCenterY();
        float r = Math.min(rect.width(), rect.height()) / 2f;
        // The calendar is refreshed once per draw, so all three routines read the same instant.
        calendar.setTimeInMillis(System.currentTimeMillis());
        if (kind() == PHOTO && photo != null) {
            // The photo is drawn before the canvas is scaled, so it always fills rect. Key 28 is
            // an opacity percentage: the default 60 gives 255 * 60 / 100 = 153, and ambient hides
            // the photo with 0.
            facePaint.setAlpha(ambient ? 0 : 255 * preference.getInt(28, 60) / 100);
            canvas.drawBitmap(photo, null, rect, facePaint);
            // Restored so that later uses of facePaint are opaque.
            facePaint.setAlpha(255);
        }
        canvas.save();
        // Scales around the centre: at 0.9, a face of radius 200 shrinks to 180.
        canvas.scale(scale, scale, cx, cy);
        switch (kind()) {
            case ANALOG:
                drawAnalog(canvas, cx, cy, r);
                break;
            case DIGITAL:
                drawDigital(canvas, cx, cy, r);
                break;
            // This branch covers both PIXEL and PHOTO.
            default:
                drawPixel(canvas, cx, cy, r);
                break;
        }
        canvas.restore();
    }

    private boolean secondsShown() {
        // Key 35 holds -10 for shown and -11 for hidden, and reads as -10 when absent.
        return !ambient && preference.getInt(35, -10) == -10;
    }

    private void drawAnalog(Canvas canvas, float cx, float cy, float r) {
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The ticks go through applyAmbientTint, while the hands below go through
        // applyAmbientColor.
        paint.setColor(applyAmbientTint(preference.getColor(22, new ColorPref(Color.GRAY, 0)).getColor()));
        // Variants differ in how many ticks they draw: 12 indices, or 60 with longer hour marks.
        int count = variant % 3 == 0 ? 12 : 60;
        for (int i = 0; i < count; i++) {
            // With 12 ticks, every tick is an hour mark. With 60, every fifth one is, so i equal
            // to 15 marks three o'clock.
            boolean hour = count == 12 || i % 5 == 0;
            float len = r * (hour ? 0.1f : 0.04f);
            paint.setStrokeWidth(r * (hour ? 0.025f : 0.01f));
            // Each tick runs inward from 0.95r, so hour marks span 0.85r to 0.95r and minute ticks
            // 0.91r to 0.95r.
            line(canvas, cx, cy, i * 360f / count, r * 0.95f - len, r * 0.95f, paint);
        }
        // The factors 30 and 6 turn the hour and minute values of t into degrees: 360 / 12 and 360
        // / 60.
        float[] t = getTimeAngles();
        // Even variants get an hour hand 0.05r wide and odd variants 0.08r; the minute hand is 70
        // % of that.
        float width = r * (variant % 2 == 0 ? 0.05f : 0.08f);
        paint.setStrokeWidth(width);
        paint.setColor(applyAmbientColor(preference.getColor(1, new ColorPref(Color.WHITE, 0)).getColor()));
        line(canvas, cx, cy, t[0] * 30f, 0, r * 0.5f, paint);
        paint.setStrokeWidth(width * 0.7f);
        paint.setColor(applyAmbientColor(preference.getColor(2, new ColorPref(Color.WHITE, 0)).getColor()));
        line(canvas, cx, cy, t[1] * 6f, 0, r * 0.78f, paint);
        if (secondsShown()) {
            paint.setStrokeWidth(r * 0.015f);
            paint.setColor(applyAmbientColor(preference.getColor(3, new ColorPref(ACCENTS[variant], 0)).getColor()));
            // The cast to int makes the hand jump in whole seconds, and the negative start draws a
            // tail of 0.12r past the centre.
            line(canvas, cx, cy, ((int) t[2]) * 6f, -r * 0.12f, r * 0.88f, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        // The cap takes the last colour set: the seconds colour when that hand is drawn, otherwise
        // the minute colour.
        canvas.drawCircle(cx, cy, width * 0.8f, paint);
    }

    private void drawDigital(Canvas canvas, float cx, float cy, float r) {
        Paint paint = this.paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        // Without a context, the time is always 12-hour.
        boolean is24 = context != null && DateFormat.is24HourFormat(context);
        String time = DateFormat.format(is24 ? "HH:mm" : "hh:mm", calendar).toString();
        // Key 20 is a size percentage: the default 100 gives 0.5r, and the editor's range of 80 to
        // 110 gives 0.4r to 0.55r.
        paint.setTextSize(r * 0.5f * preference.getInt(20, 100) / 100f);
        // The measured width is passed so that a gradient spans exactly the time text.
        applyColor(paint, preference.getColor(12, new ColorPref(ACCENTS[variant], 0)), paint.measureText(time), cx, cy);
        // Shifting by half of ascent plus descent puts the text's vertical middle on cy.
        canvas.drawText(time, cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        // The gradient is cleared so that date and seconds draw in plain light grey.
        paint.setShader(null);
        paint.setColor(applyAmbientColor(Color.LTGRAY));
        paint.setTextSize(r * 0.12f);
        // Key 34 at -10 shows the date above the time; -11 hides it.
        if (preference.getInt(34, -10) == -10) {
            canvas.drawText(DateFormat.format("EEE d MMM", calendar).toString().toUpperCase(), cx, cy - r * 0.42f, paint);
        }
        if (secondsShown()) {
            canvas.drawText(DateFormat.format("ss", calendar).toString(), cx, cy + r * 0.55f, paint);
        }
    }

    private void drawPixel(Canvas canvas, float cx, float cy, float r) {
        int hour = calendar.get(context != null && DateFormat.is24HourFormat(context) ? java.util.Calendar.HOUR_OF_DAY : java.util.Calendar.HOUR);
        // HOUR reports twelve o'clock as 0, so 12-hour faces show 12 instead.
        if (hour == 0 && !(context != null && DateFormat.is24HourFormat(context))) {
            hour = 12;
        }
        int minute = calendar.get(java.util.Calendar.MINUTE);
        // Hours over minutes, each digit 3 x 5 cells with a one cell gap: 7 x 11 cells.
        float cell = r * 1.4f / 11f * preference.getInt(20, 100) / 100f;
        // Offsetting by half the grid, 3.5 and 5.5 cells, centres it.
        float left = cx - cell * 3.5f, top = cy - cell * 5.5f;
        Paint paint = this.paint;
        // In ambient, cells are drawn as outlines at least one pixel wide.
        paint.setStyle(ambient ? Paint.Style.STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(Math.max(1f, cell * 0.1f));
        applyColor(paint, preference.getColor(12, new ColorPref(ACCENTS[variant], 0)), cell * 7, cx, cy);
        // Hours fill the top row and minutes the bottom: 9:05 on a 12-hour face gives digits 0, 9,
        // 0, 5.
        int[] digits = {hour / 10, hour % 10, minute / 10, minute % 10};
        for (int i = 0; i < 4; i++) {
            // i modulo 2 picks the column, 0 or 4 cells across, and i / 2 picks the row, 0 or 6
            // cells down.
            float x = left + (i % 2) * cell * 4, y = top + (i / 2) * cell * 6;
            for (int bit = 0; bit < 15; bit++) {
                // Loop bit 0 reads bit 14 of the glyph. bit modulo 3 is the column and bit / 3 the
                // row, so loop bit 7 is column 1 of row 2.
                if ((PIXEL_FONT[digits[i]] >> (14 - bit) & 1) != 0) {
                    float l = x + (bit % 3) * cell, t = y + (bit / 3) * cell;
                    // Each lit cell is inset by 8 % of a cell on every side, which leaves a
                    // visible gap between neighbours.
                    canvas.drawRect(new RectF(l + cell * 0.08f, t + cell * 0.08f, l + cell * 0.92f, t + cell * 0.92f), paint);
                }
            }
        }
        // Cleared so that a gradient does not leak into later drawing with this paint.
        paint.setShader(null);
    }

    /** Solid colour, or the gradient of a type 4 colour across the given width. */
    private void applyColor(Paint paint, ColorPref pref, float width, float cx, float cy) {
        paint.setShader(null);
        // Only type 4 with at least two colours becomes a gradient. A type 4 with one colour falls
        // back to the solid colour from getColor.
        if (pref.getType() == 4 && pref.getColors() != null && pref.getColors().length > 1) {
            // The points from gradientPoints are used as offsets within a width-by-width square
            // centred on (cx, cy).
            float[] p = c_2.gradientPoints(width, width, pref.getDirection());
            int[] colors = new int[pref.getColors().length];
            for (int i = 0; i < colors.length; i++) {
                colors[i] = applyAmbientColor(pref.getColors()[i]);
            }
            float x0 = cx - width / 2, y0 = cy - width / 2;
            // White keeps the paint colour from tinting the shader. Each colour has already passed
            // through applyAmbientColor, and the null positions spread the colours evenly.
            paint.setColor(Color.WHITE);
            paint.setShader(new LinearGradient(x0 + p[0], y0 + p[1], x0 + p[2], y0 + p[3], colors, null, Shader.TileMode.CLAMP));
        } else {
            paint.setColor(applyAmbientColor(pref.getColor()));
        }
    }

    private static void line(Canvas canvas, float cx, float cy, float angle, float from, float to, Paint paint) {
        // Angles run clockwise from twelve o'clock. sin gives x and minus cos gives y because
        // canvas y grows downward, so 90 degrees points straight right.
        double rad = Math.toRadians(angle);
        float sin = (float) Math.sin(rad), cos = (float) Math.cos(rad);
        canvas.drawLine(cx + sin * from, cy - cos * from, cx + sin * to, cy - cos * to, paint);
    }

    @Override
    public WrapperAdapter createLayout() {
        return new WrapperAdapter(28);
    }

    @Override
    public HashMap createPresets() {
        // Returns a fresh empty map, so these faces offer no presets.
        return new HashMap<Integer, Preference>();
    }

    @Override
    public Preference createDefaultPreference() {
        // Reads variant through ACCENTS and kind(), so it gives the right defaults only after
        // variant is set.
        Preference preference = new Preference();
        int accent = ACCENTS[variant];
        if (kind() == ANALOG) {
            preference.putColor(1, new ColorPref(Color.WHITE, 0));
            preference.putColor(2, new ColorPref(Color.WHITE, 0));
            preference.putColor(3, new ColorPref(accent, 0));
            preference.putColor(22, new ColorPref(Color.GRAY, 0));
        } else {
            preference.putColor(12, new ColorPref(accent, 0));
            preference.putInt(20, 100);
            // Digital faces show the date by default. Pixel and photo faces store -11, and
            // drawPixel never draws a date anyway.
            preference.putInt(34, kind() == DIGITAL ? -10 : -11);
            if (kind() == PHOTO) {
                preference.putInt(28, 60);
            }
        }
        // Seconds default to on only where drawAnalog or drawDigital can show them.
        preference.putInt(35, kind() == ANALOG || kind() == DIGITAL ? -10 : -11);
        return preference;
    }

    @Override
    public TypedDispatcher createSlots() {
        // The editable keys mirror createDefaultPreference for the same kind.
        TypedDispatcher spec = new TypedDispatcher(29);
        if (kind() == ANALOG) {
            spec.putEntry(1, new CharClass());
            spec.putEntry(2, new CharClass());
            spec.putEntry(3, new CharClass());
            spec.putEntry(22, new CharClass());
        } else {
            CharClass color = new CharClass();
            color.colors = new int[]{1, 4};
            spec.putEntry(12, color);
            // Limits the size percentage of key 20 to 80 through 110.
            spec.putEntry(20, new CharClass(80, 110));
            if (kind() == DIGITAL) {
                spec.putEntry(34, new CharClass(new int[]{-10, -11}, 2));
            }
            if (kind() == PHOTO) {
                // Lets the photo opacity range from 20 to 100 per cent.
                spec.putEntry(28, new CharClass(20, 100));
            }
        }
        if (kind() == ANALOG || kind() == DIGITAL) {
            spec.putEntry(35, new CharClass(new int[]{-10, -11}, 2));
        }
        return spec;
    }
}
