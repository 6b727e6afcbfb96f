/*
 * Draws an eclipse-style watch face: a glowing gradient moon, a black covering disc offset by a
 * "peek" amount, and the time in the centre, over an inflated layout that holds a single
 * complication slot keyed 108. The constructor and setAmbient call applyColors, updatePeek and
 * updateComponents so that colours, moon position and complication styling follow the current
 * preference. The fields peek and letterSpacing are shared state: setAmbient animates them through
 * their setters over one second, and draw reads them on every frame. draw also reads the field
 * calendar, so the hour it uses is the one it has just set.
 */
package com.pelmetec.watchfaces.commons.renderers;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

import app.adapter.TypedDispatcher;
import app.adapter.WrapperAdapter;

import billing.ComponentIds;

import faces.AnimEndListener;
import faces.PreviewCallback;
import faces.WatchFaceRenderer;

import fonts.FontLoader;
import anim.AnimInterpolator;
import util.LayoutFactory;
import text.CharClass;
import app.graphics.ColorUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EclipseFace extends WatchFaceRenderer {

    // Darkened background colour used in the moon gradient
    public int bgColor = Color.parseColor("#1b1c38");

    // Color for the inner glow, peak moon, etc.
    public int accentColor = Color.parseColor("#a75f82");

    // Color for the text on the watch face
    public int hourColor = Color.WHITE;

    // Paint for the time text
    public final Paint textPaint = new Paint();

    // Letter spacing for the time text
    public float letterSpacing = 1.4f;

    // Gradient colours and stops for the central moon.
    public int[] gradientColors;
    /**
     * Paired by index with gradientColors; applyColors sets both arrays to four entries each, as
     * RadialGradient needs equal lengths.
     */
    public float[] gradientStops;

    // Light and dark colours for the peaking moon.
    public int lightColor;
    /**
     * Both are tinted forms of the accent blended with white or black, and they form the ends of
     * the linear gradient on the moon disc.
     */
    public int darkColor;

    // Animators for transitioning between normal and ambient modes
    public ObjectAnimator peekAnimator;

    /**
     * A fraction of a full turn: draw rotates the glow and moon by rotation * 360 + 90 degrees.
     */
    public float rotation;
    /**
     * Scales the disc and glow offsets in draw; setAmbient animates it between 0, 1 and
     * defaultPeek.
     */
    public float peek;
    /**
     * Either the hour-based value of rotation or preference key 15 divided by 100, as set in
     * updatePeek.
     */
    public float defaultPeek;
    /**
     * True unless preference key 15 is positive; when true, draw mirrors the offsets from hour 12
     * onward.
     */
    public boolean autoPeek = true;

    // Complications
    public final HashMap<Integer, ComponentIds> componentViewIds = new HashMap<>();
    /**
     * Holds the complication views; draw measures and draws it at the full bounds before the moon
     * is drawn.
     */
    public View contentView;

    /**
     * Constructor for initializing the EclipseFace watch face
     */
    public EclipseFace(Context context, Preference pref, Map<Integer, Preference> presetPref, PreviewCallback previewCallback) {
        super(context, pref, presetPref, previewCallback);
        displayName = "Eclipse Face";
        previewIconId = R.drawable.preview_eclipse_face;
        activeMode = 0;
        ambientMode = 3;
        // With no context, the instance keeps only its name, icon and mode ids, and paints,
        // colours and views are left unset.
        if (context == null) {
            return;
        }
        // Initialize the paint
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // Initialize text paint
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(FontLoader.getFont(context, R.font.lato_regular));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        // Setup colors
        applyColors();

        // Setup the moon position and animation
        updatePeek();
        // Must follow updatePeek, which is what computes defaultPeek.
        peek = defaultPeek;
        letterSpacing = 1.75f;

        // Complications
        ComponentIds compIds = new ComponentIds();
        compIds.layoutId = R.id.comp_lt_1;
        compIds.textId = R.id.comp_text_1;
        compIds.iconId = R.id.comp_icon_1;
        // Key 108 must match the key used by createLayout and createPresets, because
        // updateComponents looks up this entry for every layout key.
        componentViewIds.put(108, compIds);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated before updateComponents runs, since that method finds its views inside
        // contentView.
        contentView = inflater.inflate(R.layout.eclipse_comp_lt, null);
        updateComponents();
    }

    @Override
    public final void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        View parentLt = contentView.findViewById(R.id.parent_lt);
        ViewGroup.LayoutParams lp = parentLt.getLayoutParams();
        // Makes the parent square at the shorter side, e.g. a 450x400 screen gives a 400x400
        // parent.
        lp.width = lp.height = Math.min(width, height);
        parentLt.setLayoutParams(lp);
        updateComponents();
    }

    @Override
    public final void reset() {
        super.reset();
        // Removing listeners before cancel stops the end listener from running for an animation
        // that is abandoned.
        if (peekAnimator != null) {
            peekAnimator.removeAllListeners();
            peekAnimator.cancel();
        }
    }

    @Override
    public final HashMap<Integer, Preference> createPresets() {
        HashMap<Integer, Preference> list = new HashMap<>();
        // The preset is stored under 108, the same key as the complication slot.
        Preference pref = LayoutFactory.createPreference(11, 896, 5, 50);
        LayoutFactory.putColor(Color.LTGRAY, 0, pref, 10);
        pref.putInt(9, 50);
        list.put(108, pref);
        return list;
    }

    @Override
    public final WrapperAdapter createLayout() {
        WrapperAdapter layout = new WrapperAdapter(28);
        // The x span 0.44–0.56 is centred on 0.5 and is as wide as the y span 0.83–0.95 is tall.
        RectF posIc1 = new RectF(0.44f, 0.83f, 0.56f, 0.95f);
        TypedDispatcher compPref = new TypedDispatcher(29);
        int[] options = {128, 256, 512};
        CharClass optionsVal = new CharClass(options, 3);
        compPref.putEntry(11, optionsVal);
        CharClass textVal = new CharClass();
        compPref.putEntry(6, textVal);
        CharClass iconSizeVal = new CharClass(25, 75);
        compPref.putEntry(5, iconSizeVal);
        CharClass fontColor = new CharClass();
        compPref.putEntry(10, fontColor);
        LayoutFactory.putRange(25, 75, compPref, 9);
        layout.putEntry(108, posIc1, compPref);
        return layout;
    }

    @Override
    public final Preference createDefaultPreference() {
        Preference pref = new Preference();
        // These defaults feed applyColors: key 12 is the accent, key 13 the background and key 10
        // the hour text colour.
        pref.putColor(12, new ColorPref(Color.parseColor("#a75f82"), 0));
        pref.putColor(13, new ColorPref(Color.parseColor("#1b1c38"), 0));
        pref.putColor(10, new ColorPref(Color.WHITE, 0));
        return pref;
    }

    @Override
    public final TypedDispatcher createSlots() {
        TypedDispatcher compPref = new TypedDispatcher(29);
        compPref.putEntry(12, new CharClass());
        compPref.putEntry(13, new CharClass());
        CharClass textColor = new CharClass();
        compPref.putEntry(10, textColor);
        // Keys 14 and 15 are the values updatePeek reads as the rotation and peek override, with 0
        // to 100 read as a fraction.
        compPref.putEntry(14, new CharClass(0, 100));
        LayoutFactory.putRange(0, 100, compPref, 15);
        return compPref;
    }

    @Override
    public final void setAmbient(boolean ambient) {
        super.setAmbient(ambient);
        applyColors();
        updatePeek();
        updateComponents();

        float currentPeek = peek;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Set the moon peek depending upon the time of day
        float newPeek = autoPeek && hour > 11 ? 1f : 0f;
        // Cancelling the previous animator lets the new one start from the live peek and spacing
        // captured above, rather than racing the old one.
        if (peekAnimator != null) {
            peekAnimator.removeAllListeners();
            peekAnimator.cancel();
        }
        if (ambient) {
            PropertyValuesHolder peek = PropertyValuesHolder.ofFloat("peek", currentPeek, newPeek);
            PropertyValuesHolder letterSpacing = PropertyValuesHolder.ofFloat("letterSpacing", this.letterSpacing, 1.4f);
            // ObjectAnimator finds setPeek and setLetterSpacing by these property names, so
            // renaming either setter breaks the animation.
            peekAnimator = ObjectAnimator.ofPropertyValuesHolder(this, peek, letterSpacing);
            peekAnimator.setDuration(1000);
            peekAnimator.setInterpolator(new AnimInterpolator(1));
            peekAnimator.addListener(new AnimEndListener(8, this));
            peekAnimator.start();
        } else {
            // Switches the drawer back to active mode at the start of the transition; only the
            // ambient branch adds an end listener.
            drawer.setMode(activeMode);
            PropertyValuesHolder peek = PropertyValuesHolder.ofFloat("peek", currentPeek, defaultPeek);
            PropertyValuesHolder letterSpacing = PropertyValuesHolder.ofFloat("letterSpacing", this.letterSpacing, 1.75f);
            peekAnimator = ObjectAnimator.ofPropertyValuesHolder(this, peek, letterSpacing);
            peekAnimator.setDuration(1000);
            peekAnimator.setInterpolator(new AnimInterpolator(1));
            peekAnimator.start();
        }
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds) {
        // Render the layout with complication icons & text
        contentView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
        contentView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        contentView.draw(canvas);
        // Get the current time
        long nowMs = System.currentTimeMillis();
        calendar.setTimeInMillis(nowMs);
        float hour = calendar.get(Calendar.HOUR_OF_DAY);
        float width = bounds.width();
        float s1 = width / 2f, s2 = width / 2.9f, s3 = width / 3.9f;
        float y = (bounds.height() / 2f);
        float offsetSize = width * 0.06f;
        float blurRadius = width * 0.005f, spreadRadius = width * 0.003f;
        // Example at width 400: s1 = 200, s2 ≈ 137.9, s3 ≈ 102.6, offsetSize = 24 and cx = 160.
        float cx = s1 - (0.1f * width), cy = y;
        // Offsets scale with the current peek
        float dx = blurRadius * peek, dy = spreadRadius * peek;
        float shift = peek * offsetSize;
        // From noon the offsets are mirrored. With peek 0.25 at width 400, shift is 6 in the
        // morning but 24 − 6 = 18 in the afternoon, so cx becomes 154 or 142.
        if (autoPeek && hour > 11) {
            shift = offsetSize - shift;
            dx = blurRadius - dx;
            dy = spreadRadius - dy;
        }
        cx -= shift;
        PorterDuffXfermode screen = new PorterDuffXfermode(PorterDuff.Mode.SCREEN);
        // SCREEN blending lightens what is underneath, so the glow brightens the layout drawn
        // before it.
        paint.setXfermode(screen);
        // Draw the glow and the moon
        paint.setShader(new RadialGradient(cx, cy, s2, gradientColors, gradientStops, Shader.TileMode.CLAMP));
        canvas.save();
        // Rotation is about (s1, cy), so the moon disc stays in place and only its gradient and
        // the glow turn.
        canvas.rotate((rotation * 360) + 90, s1, cy);
        canvas.drawCircle(cx, cy, s2, paint);
        paint.setShader(new LinearGradient((s1 - s3), cy, (s1 - s3) + s1, cy, lightColor, darkColor, Shader.TileMode.CLAMP));
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        canvas.drawCircle(s1, cy, s3, paint);
        canvas.restore();
        // Cleared here so the black disc and the next frame's glow are not blurred.
        paint.setMaskFilter(null);
        // Draw the moon peek
        paint.setXfermode(null);
        paint.setShader(null);
        paint.setColor(Color.BLACK);
        // Slightly smaller than the moon (by dy + 0.3) and shifted by dx, which leaves a lit rim
        // showing around it.
        canvas.drawCircle(s1 + dx, cy, s3 - dy - 0.3f, paint);
        // Draw the time text
        float ts12 = width / 13f;
        textPaint.setColor(hourColor);
        textPaint.setLetterSpacing(letterSpacing);
        textPaint.setTextSize(ts12);
        String format = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
        String text = DateFormat.format(format, calendar).toString();
        // Offsetting the baseline by half the text size puts the digits near the vertical centre,
        // e.g. about 15.4 px below it at width 400.
        canvas.drawText(text, s1, cy + (ts12 / 2f), textPaint);
    }

    /**
     * Must run before gradientColors is used in draw; it is called from the constructor and from
     * every ambient change.
     */
    public final void applyColors() {
        // Load colours from the preference and define secondary variants
        Preference pref = preference;
        hourColor = pref.getColorPref(10, null).getColor();
        accentColor = pref.getColorPref(12, null).getColor();
        lightColor = ColorUtils.blendArgb(accentColor, Color.WHITE, 0.8f);
        darkColor = ColorUtils.blendArgb(accentColor, Color.BLACK, 0.8f);
        // Convert background colour to hsl to reduce lightness
        float[] hsl = new float[3];
        int color = pref.getColorPref(13, null).getColor();
        float rf, gf, bf;
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        rf = r / 255f;
        gf = g / 255f;
        bf = b / 255f;
        float cmax = Math.max(rf, Math.max(gf, bf)), cmin = Math.min(rf, Math.min(gf, bf));
        float h, s, l = (cmax + cmin) / 2;
        float cd = cmax - cmin;
        h = s = 0.0f;
        // Hue and saturation stay 0 for greys, because then cmax equals cmin and the division by
        // cd would fail.
        if (cmax != cmin) {
            if (cmax == rf) {
                h = (gf - bf) / cd % 6;
            } else if (cmax == gf) {
                h = (bf - rf) / cd + 2;
            } else {
                h = (rf - gf) / cd + 4;
            }
            s = cd / (1 - Math.abs(2 * l - 1));
        }
        h = 60 * h % 360;
        if (h < 0) {
            h += 360;
        }
        hsl[0] = h < 0 ? 0 : Math.min(h, 360);
        hsl[1] = s < 0 ? 0 : Math.min(s, 1);
        hsl[2] = l < 0 ? 0 : Math.min(l, 1);
        // Caps lightness at 0.08. Worked example with the default #1b1c38 (27,28,56): hue ≈ 237.9,
        // saturation ≈ 0.349, lightness 0.163 becomes 0.08.
        hsl[2] = Math.min(hsl[2], 0.08f);
        // Convert back to color int
        float hue = hsl[0];
        float saturation = hsl[1];
        float lightness = hsl[2];
        float c = (1f - Math.abs((2 * lightness) - 1f)) * saturation;
        float x = c * (1f - Math.abs(((hue / 60f) % 2f) - 1f));
        float m = lightness - (0.5f * c);

        float rp, gp, bp;
        // Picks the 60-degree hue sector; hue 360 gives 6, which case 6 handles like sector 5.
        int hi = (int) hue / 60;
        switch (hi) {
            case 0:
                rp = c;
                gp = x;
                bp = 0;
                break;
            case 1:
                rp = x;
                gp = c;
                bp = 0;
                break;
            case 2:
                rp = 0;
                gp = c;
                bp = x;
                break;
            case 3:
                rp = 0;
                gp = x;
                bp = c;
                break;
            case 4:
                rp = x;
                gp = 0;
                bp = c;
                break;
            case 5:
            case 6:
                rp = c;
                gp = 0;
                bp = x;
                break;
            default:
                rp = 0;
                gp = 0;
                bp = 0;
                break;
        }
        // Continuing the example: c ≈ 0.0559, x ≈ 0.0020, m ≈ 0.0520 in sector 3, which gives
        // rgb(13, 14, 28).
        int rri = Math.round((rp + m) * 255), ggi = Math.round((gp + m) * 255), bbi = Math.round((bp + m) * 255);
        rri = ColorUtils.clampToByte(rri);
        ggi = ColorUtils.clampToByte(ggi);
        bbi = ColorUtils.clampToByte(bbi);
        bgColor = Color.rgb(rri, ggi, bbi);
        // Apply ambient tint
        accentColor = applyAmbientTint(accentColor);
        lightColor = applyAmbientTint(lightColor);
        darkColor = applyAmbientTint(darkColor);
        bgColor = applyAmbientTint(bgColor);
        hourColor = applyAmbientTint(hourColor);
        gradientColors = new int[]{lightColor, accentColor, bgColor, 0};
        gradientStops = new float[]{0.35f, 0.4f, 0.45f, 0.95f};
    }

    public final void updateComponents() {
        // Walks the slot keys of a fresh layout; each key needs entries in componentViewIds and
        // presets, or the lookups below return null.
        for (int iconId : createLayout().getKeys()) {
            // Apply preset preferences
            ComponentIds ids = componentViewIds.get(iconId);

            // No entry is expected here for this face
            if (activeColors.get(iconId) != null) {
                throw new ClassCastException();
            }

            // Complication Layout/View
            int layoutId = ids.layoutId;
            View complicationView = contentView.findViewById(layoutId);
            TextView textView = complicationView.findViewById(ids.textId);
            ImageView imageView = complicationView.findViewById(ids.iconId);

            // Hide the complication layout
            complicationView.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);

            // Setup preview complication
            Preference previewPref = presets.get(iconId);

            // Preview Complication Layout/View
            TextView previewTextView = contentView.findViewById(ids.textId);
            ImageView previewImageView = contentView.findViewById(ids.iconId);

            // Preset values are percentages, e.g. key 5 = 50 gives 0.5, so the icon size is based
            // on 21 × 0.5 = 10.5.
            float iconSize = previewPref.getInt(5, 0) / 100f;
            float fontSizeFraction = previewPref.getInt(9, 0) / 100f;

            // Apply user preferences to preview
            int defaultIconSize = 21;
            int iconSizeFinal = (int) com.bumptech.glide.c_2.f(defaultIconSize * iconSize);
            int defaultFontSize = 21;
            int fontSize = defaultFontSize;
            // Key 9 = 50 gives 21 × 0.5 = 10.5, which setTextSize takes as scaled pixels.
            float fontSizeFinal = fontSize * fontSizeFraction;

            LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) previewImageView.getLayoutParams();
            imgLp.width = iconSizeFinal;
            imgLp.height = iconSizeFinal;
            previewImageView.setLayoutParams(imgLp);
            previewTextView.setTextSize(fontSizeFinal);

            // Set the text color
            int textColor = previewPref.getColorPref(10, null).getColor();
            textColor = applyAmbientTint(textColor);
            previewTextView.setTextColor(textColor);
        }
    }

    public final void updatePeek() {
        // Default rotation and peek follow the current hour angle
        float[] timeAngles = getTimeAngles();
        // Sets rotation to the first element of getTimeAngles divided by 12, and defaultPeek
        // starts from that same value.
        rotation = timeAngles[0] / 12f;
        defaultPeek = rotation;
        // Setup the moon position and default settings
        int offset = preference.getInt(15, -1);
        int rot = preference.getInt(14, -1);
        // Define automatic peek if offset is not applicable
        if (offset > 0) {
            offset = Math.max(0, offset);
            defaultPeek = offset / 100f;
            autoPeek = false;
        } else autoPeek = true;
        // A positive value overrides the rotation, e.g. 25 gives 0.25, which draw turns into 0.25
        // × 360 + 90 = 180 degrees.
        if (rot > 0) {
            rot = Math.max(0, rot);
            rotation = rot / 100f;
        }
    }

    // Called by the animator
    @SuppressWarnings("unused") // Supports ObjectAnimator
    public void setPeek(float peek) {
        // Only stores the value; the next draw call reads it.
        this.peek = peek;
    }

    // Called by the animator
    @SuppressWarnings("unused") // Supports ObjectAnimator
    public void setLetterSpacing(float letterSpacing) {
        // Only stores the value; the next draw call applies it to textPaint.
        this.letterSpacing = letterSpacing;
    }
}
