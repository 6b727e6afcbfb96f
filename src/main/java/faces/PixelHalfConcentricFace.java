/*
 * Renders a watch face from an inflated, detached layout that holds a ConcentricClock and three
 * complication slots keyed 132, 133 and 134. The constructor binds each slot key to its view ids.
 * createLayout, createPresets, createSlots and createDefaultPreference describe the slot bounds,
 * the settings and their defaults. updateStyles reads the preferences into the clock colours and
 * into each slot's sizes and colours. setScreenSize and setAmbient size the clock to a square, and
 * setAmbient animates that size between states. draw measures, lays out and paints the view into
 * the given bounds.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.CircularProgress;
import com.pelmetec.watchfaces.commons.views.ConcentricClock;

import app.adapter.TypedDispatcher;
import app.adapter.WrapperAdapter;
import billing.ComponentIds;
import text.CharClass;
import util.LayoutFactory;

import java.util.HashMap;
import java.util.Map;

public final class PixelHalfConcentricFace extends WatchFaceRenderer {
    /**
     * Maps a slot key to its view ids; updateStyles looks up each layout key here, so every key
     * from createLayout needs an entry.
     */
    public final HashMap<Integer, ComponentIds> componentBindings = new HashMap<>();
    /**
     * A single animator is reused for every ambient change; setAmbient and reset strip its
     * listeners before reuse.
     */
    public final ValueAnimator animator = new ValueAnimator();
    /**
     * Fallback colours for slots whose own preferences are unset; they are recomputed by
     * updateStyles.
     */
    public ColorPref progressColor;
    public ColorPref titleColor;
    public ColorPref textColor;
    /**
     * Set only when a non-null context is given; setAmbient, draw, setScreenSize and updateStyles
     * all read it.
     */
    public View faceView;

    public PixelHalfConcentricFace(Context context, Preference preference, Map<Integer, Preference> map, PreviewCallback previewCallback) {
        super(context, preference, map, previewCallback);
        this.displayName = "Pixel Half Concentric Face";
        this.previewIconId = R.drawable.preview_pixel_half_concentric_face;
        this.activeMode = 0;
        this.ambientMode = 3;
        // With a null context, only the display metadata set above is filled in: no views are
        // inflated and no ids are bound.
        if (context != null) {
            // Each slot's view ids are stored and the next slot's id set is started
            ComponentIds firstIds = new ComponentIds();
            firstIds.layoutId = R.id.comp_lt_1;
            firstIds.textId = R.id.comp_text_1;
            firstIds.titleId = R.id.comp_title_1;
            firstIds.iconId = R.id.comp_icon_1;
            firstIds.bigIconId = R.id.comp_big_icon_1;
            firstIds.progressId = R.id.comp_progress_1;
            ComponentIds secondIds = LayoutFactory.putAndCreate(132, this.componentBindings, firstIds);
            secondIds.layoutId = R.id.comp_lt_2;
            secondIds.textId = R.id.comp_text_2;
            secondIds.titleId = R.id.comp_title_2;
            secondIds.iconId = R.id.comp_icon_2;
            secondIds.bigIconId = R.id.comp_big_icon_2;
            secondIds.progressId = R.id.comp_progress_2;
            ComponentIds thirdIds = LayoutFactory.putAndCreate(133, this.componentBindings, secondIds);
            thirdIds.layoutId = R.id.comp_lt_3;
            thirdIds.textId = R.id.comp_text_3;
            thirdIds.titleId = R.id.comp_title_3;
            thirdIds.iconId = R.id.comp_icon_3;
            thirdIds.bigIconId = R.id.comp_big_icon_3;
            thirdIds.progressId = R.id.comp_progress_3;
            // The third id set is stored directly because no further slot follows.
            this.componentBindings.put(134, thirdIds);
            // Inflated with a null parent, so the view is never attached; draw has to measure and
            // lay it out itself.
            this.faceView = LayoutFactory.setDurationAndGetInflater(this.animator, 500L, context).inflate(R.layout.pixel_half_concentric_face_lt, null);
            updateStyles();
        }
    }

    @Override
    public final void reset() {
        super.reset();
        // Listeners are removed before cancel so the cancel does not deliver cancel and end
        // callbacks to them.
        this.animator.removeAllListeners();
        this.animator.cancel();
    }

    @Override
    public final WrapperAdapter createLayout() {
        WrapperAdapter layoutProvider = new WrapperAdapter(28);
        // Each slot box spans 0.16 in both axes; this one and the third share the same horizontal
        // range.
        RectF leftBounds = new RectF(0.62f, 0.120000005f, 0.78f, 0.28f);
        TypedDispatcher leftSlots = new TypedDispatcher(29);
        // This one settings table is passed for all three slots, so editing it changes each of
        // them.
        leftSlots.putEntry(11, new CharClass(new int[]{128, 256, 512, 1024}, 3));
        leftSlots.putEntry(16, new CharClass());
        leftSlots.putEntry(6, new CharClass());
        leftSlots.putEntry(5, new CharClass(25, 75));
        leftSlots.putEntry(8, new CharClass());
        leftSlots.putEntry(7, new CharClass(25, 75));
        leftSlots.putEntry(10, new CharClass());
        leftSlots.putEntry(9, new CharClass(25, 75));
        new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");
        layoutProvider.putEntry(132, leftBounds, leftSlots);
        RectF rightBounds = new RectF(0.77000004f, 0.42000002f, 0.93f, 0.58f);
        new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
        layoutProvider.putEntry(133, rightBounds, leftSlots);
        layoutProvider.putEntry(134, new RectF(0.62f, 0.72f, 0.78f, 0.88f), leftSlots);
        return layoutProvider;
    }

    @Override
    public final HashMap<Integer, Preference> createPresets() {
        HashMap<Integer, Preference> presets = new HashMap<>();
        // The same Preference object is stored under all three keys, so a change through one slot
        // shows in the others.
        Preference preset = LayoutFactory.createPreference(11, 1920, 5, 50);
        // Keys 7 and 9 at 50 become 0.5 title and text scales in updateStyles.
        preset.putInt(7, 50);
        preset.putInt(9, 50);
        LayoutFactory.putPair(132, presets, preset, 133, preset);
        presets.put(134, preset);
        return presets;
    }

    @Override
    public final Preference createDefaultPreference() {
        Preference preference = new Preference();
        // Sets the default base colour under key 12; updateStyles compares the live base colour
        // with this value.
        LayoutFactory.putColorPref(-1, 0, preference, 12);
        return preference;
    }

    @Override
    public final TypedDispatcher createSlots() {
        // These are the colour keys that updateStyles reads from the face preference.
        TypedDispatcher slots = new TypedDispatcher(29);
        slots.putEntry(12, new CharClass());
        slots.putEntry(1, new CharClass());
        slots.putEntry(2, new CharClass());
        slots.putEntry(4, new CharClass());
        slots.putEntry(22, new CharClass());
        slots.putEntry(16, new CharClass());
        slots.putEntry(6, new CharClass());
        slots.putEntry(8, new CharClass());
        slots.putEntry(10, new CharClass());
        return slots;
    }

    @Override
    public final void setAmbient(boolean isAmbient) {
        super.setAmbient(isAmbient);
        updateStyles();
        // Both kinds of listener are cleared before cancel, so a transition still running neither
        // receives end callbacks nor keeps resizing the view.
        this.animator.removeAllListeners();
        this.animator.removeAllUpdateListeners();
        this.animator.cancel();
        View parent = this.faceView.findViewById(R.id.parent_lt);
        ConcentricClock clock = (ConcentricClock) parent.findViewById(R.id.clock);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        // The clock stays square on the shorter side, as setScreenSize sizes it.
        int dimension = Math.min(this.screenWidth, this.screenHeight);
        // Ambient shrinks the clock to 95% of that side; 400 px gives 380.
        if (isAmbient) {
            // Ambient shrinks the clock to 95% of that side; 400 px gives 380.
            dimension = (int) (((float) dimension) * 0.95f);
        }
        // The start is the current width, which may be mid-animation, so a new transition
        // continues from where the last one stopped; 400 to 380 gives a range of -20.
        int baseSize = layoutParams.width;
        this.animator.setFloatValues(0.0f, 1.0f);
        this.animator.addListener(new PreviewAnimListener(this, isAmbient, 5));
        // isAmbient is passed as reversed, so entering ambient runs the clock fraction from 1 down
        // to 0 while the size moves to the target.
        this.animator.addUpdateListener(new ClockResizeListener(clock, isAmbient, layoutParams, baseSize, dimension - baseSize, parent, 1));
        this.animator.start();
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds) {
        // The time is refreshed on every frame before layout, so each draw shows the current time.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        ((ConcentricClock) this.faceView.findViewById(R.id.clock)).setTime(this.calendar);
        // EXACTLY specs force the detached view to fill bounds; measure must come before layout,
        // and layout before draw.
        this.faceView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
        this.faceView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        this.faceView.draw(canvas);
    }

    @Override
    public final void setScreenSize(int width, int height) {
        // These are stored for setAmbient, which sizes the clock from their smaller value.
        this.screenWidth = width;
        this.screenHeight = height;
        View parent = this.faceView.findViewById(R.id.parent_lt);
        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
        // Square on the shorter side: 400 by 360 gives 360 by 360.
        int minDim = Math.min(width, height);
        layoutParams.width = minDim;
        layoutParams.height = minDim;
        parent.setLayoutParams(layoutParams);
        updateStyles();
    }

    public final void updateStyles() {
        ConcentricClock clock = (ConcentricClock) this.faceView.findViewById(R.id.clock);
        // Key 12 is the base colour; when it is unset, a default ColorPref is used.
        ColorPref basePref = this.preference.getColorPref(12, new ColorPref());
        // Three shades are taken by blending the base toward black by 2%, 54% and 30%; each serves
        // as a fallback below.
        ColorPref darkShade1 = new ColorPref(app.graphics.ColorUtils.blendArgb(basePref.getColor(), Color.BLACK, 0.02f), 0);
        ColorPref lightShade = new ColorPref(app.graphics.ColorUtils.blendArgb(basePref.getColor(), Color.BLACK, 0.54f), 0);
        ColorPref darkShade2 = new ColorPref(app.graphics.ColorUtils.blendArgb(basePref.getColor(), Color.BLACK, 0.3f), 0);
        // Each clock colour uses its own key when it is set, and otherwise the base colour or a
        // shade, then goes through the ambient tint.
        int color1 = applyAmbientTint(this.preference.getColorPref(1, basePref).getColor());
        int color2 = applyAmbientTint(this.preference.getColorPref(2, basePref).getColor());
        int color3 = applyAmbientTint(this.preference.getColorPref(22, lightShade).getColor());
        int color4 = applyAmbientTint(this.preference.getColorPref(4, darkShade1).getColor());
        clock.hourColor = color1;
        clock.minuteColor = color2;
        clock.accentColor = color3;
        clock.trackPaint.setColor(color4);
        clock.invalidate();
        this.progressColor = this.preference.getColorPref(16, darkShade2);
        this.titleColor = this.preference.getColorPref(8, darkShade2);
        this.textColor = this.preference.getColorPref(10, darkShade2);
        if (basePref.getColor() != createDefaultPreference().getColorPref(12, null).getColor()) {
            this.preference.getColorPref(6, darkShade2);
        } else {
            this.preference.getColorPref(6, null);
        }
        // Keys come from a fresh createLayout, so every key also needs an entry in
        // componentBindings and in presets.
        for (int key : createLayout().getKeys()) {
            ComponentIds bindings = this.componentBindings.get(key);
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View container = this.faceView.findViewById(bindings.layoutId);
            TextView title = container.findViewById(bindings.titleId);
            TextView text = container.findViewById(bindings.textId);
            CircularProgress progress = container.findViewById(bindings.progressId);
            ImageView icon = container.findViewById(bindings.iconId);
            ImageView bigIcon = container.findViewById(bindings.bigIconId);
            // Every view in the slot is hidden here, and nothing in this method makes any of them
            // visible again.
            container.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            bigIcon.setVisibility(View.GONE);
            // Per-slot settings; the shared preset from createPresets supplies the 50% scales.
            Preference slotPref = (Preference) this.presets.get(key);
            // These are looked up from faceView rather than from the slot container, so each id is
            // resolved across the whole face.
            CircularProgress realProgress = this.faceView.findViewById(bindings.progressId);
            TextView realTitle = this.faceView.findViewById(bindings.titleId);
            TextView realText = this.faceView.findViewById(bindings.textId);
            ImageView realIcon = this.faceView.findViewById(bindings.iconId);
            ImageView realBigIcon = this.faceView.findViewById(bindings.bigIconId);
            // Stored values are percentages: 50 becomes 0.5.
            float iconScale = ((float) slotPref.getInt(5, 0)) / 100f;
            float titleScale = ((float) slotPref.getInt(7, 0)) / 100f;
            float textScale = ((float) slotPref.getInt(9, 0)) / 100f;
            // The icon base is 25 times the scale, so 0.5 passes 12.5 to the conversion call.
            int iconSize = (int) com.bumptech.glide.c_2.f(25.0f * iconScale);
            ViewGroup.LayoutParams iconParams = realIcon.getLayoutParams();
            iconParams.width = iconSize;
            iconParams.height = iconSize;
            float iconSize2 = LayoutFactory.applyParamsAndScale(realIcon, iconParams, iconScale, 35.0f);
            ViewGroup.LayoutParams bigIconParams = realBigIcon.getLayoutParams();
            bigIconParams.width = (int) iconSize2;
            bigIconParams.height = (int) iconSize2;
            realBigIcon.setLayoutParams(bigIconParams);
            // setTextSize takes sp: 25 times 0.5 gives 12.5 sp here, and the title gets 15 times
            // 0.5, or 7.5 sp.
            realText.setTextSize(25.0f * textScale);
            realText.setTextColor(applyAmbientTint(slotPref.getColorPref(10, this.textColor).getColor()));
            realTitle.setTextSize(15.0f * titleScale);
            realTitle.setTextColor(applyAmbientTint(slotPref.getColorPref(8, this.titleColor).getColor()));
            int progressColor = applyAmbientTint(slotPref.getColorPref(16, this.progressColor).getColor());
            // The progress view receives the slot colour blended 75% toward black, followed by the
            // colour itself.
            realProgress.setColors(app.graphics.ColorUtils.blendArgb(progressColor, Color.BLACK, 0.75f), progressColor);
        }
    }
}
