/*
 * Renders a photo watch face in one of two variants chosen by the constructor's variant argument,
 * each inflating its own layout into container and drawing it onto a canvas. The constructor fills
 * componentMap with view ids per complication slot, loads the stored background bitmap and applies
 * preferences through refreshAnalogClock or refreshTextViews. setScreenSize, setAmbient and draw
 * then reuse container, bg, va and the inherited calendar and preference. Each overridden method
 * switches on variant. createLayout supplies the slot keys the refresh methods iterate, and
 * createPresets supplies the per-slot preferences read with those same keys.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import anim.AnimInterpolator;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import app.dispatch.PhotoItem;
import app.graphics.ColorUtils;
import billing.ComponentIds;
import billing.WearNodeRegistry;
import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.CircularProgress;
import com.pelmetec.watchfaces.commons.views.NikeAnalogClock;
import util.LayoutFactory;
import text.CharClass;


import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

// Photo faces draw a background photo behind a clock overlay. Two variants share
// this class, selected by the first constructor argument: NIKE_PHOTO (analog clock)
// and APEX_PHOTO (digital clock).
public final class PhotoFaceRenderer extends WatchFaceRenderer {

    /**
     * Values compared against variant in every switch below; the constructor stores the chosen one
     * in the final variant field.
     */
    static final int NIKE_PHOTO = 1;
    static final int APEX_PHOTO = 0;
    /**
     * Fixed at construction, so a renderer never changes variant; it picks the branch taken by
     * each overridden method.
     */
    public final int variant;

    // ── Shared fields ─────────────────────────────────────────────────────
    public final HashMap<Integer, ComponentIds> componentMap;
    /**
     * A single animator reused for every ambient transition: setAmbient strips its listeners and
     * cancels it before restarting, and reset cancels it.
     */
    public final ValueAnimator va;
    /**
     * Background photo loaded in the constructor; when it is null the refresh methods show the
     * bundled sample drawable instead. reset recycles it, and a recycled Bitmap cannot be drawn
     * again.
     */
    public Bitmap bg;
    /**
     * Root view inflated from the variant's layout, set only when a non-null Context was passed;
     * every find, measure, layout and draw in this class goes through it.
     */
    public View container;

    // ─────────────────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────────────────
    public PhotoFaceRenderer(int variant, Context context, Preference preference, Map presets, PreviewCallback faceListener) {
        super(context, preference, presets, faceListener);
        this.variant = variant;
        // The base constructor built the defaults before the variant was set.
        if (preference == null) this.preference = createDefaultPreference();
        // presets maps each slot key to that slot's Preference; the refresh methods cast and read
        // it with the keys createLayout returns, so both must cover the same slots.
        if (presets == null) this.presets = createPresets();
        // Filled only when context is non-null; its keys are the slot numbers that createLayout
        // and createPresets use for the same variant.
        componentMap = new HashMap<>();
        switch (variant) {
            case NIKE_PHOTO:
                va = new ValueAnimator();
                displayName = "Nike Photo Face";
                previewIconId = R.drawable.preview_nike_photo_face;
                activeMode = 0;
                ambientMode = 3;
                // init map
                if (context != null) {
                    // A stored -6 under key 21 moves the active mode from 0 to 2 here, and the
                    // same value keeps the seconds hand hidden in refreshAnalogClock, which shows
                    // it only for -5.
                    if (this.preference.getInt(21, 0) == -6) {
                        activeMode = 2;
                    }
                    // Each ComponentIds is filled with one slot's view ids and handed with its
                    // slot key and the map to LayoutFactory.putIdsAndCreate; the returned object
                    // is what the next slot's ids are written into, and the last slot is stored
                    // with a plain put.
                    ComponentIds ci = new ComponentIds();
                    ci.layoutId = R.id.comp_lt_1;
                    ci.textId = R.id.comp_text_1;
                    ci.titleId = R.id.comp_title_1;
                    ci.iconId = R.id.comp_icon_1;
                    ci.bigIconId = R.id.comp_big_icon_1;
                    ci.progressId = R.id.comp_progress_1;
                    ci = LayoutFactory.putIdsAndCreate(156, componentMap, ci);
                    ci.layoutId = R.id.comp_lt_2;
                    ci.textId = R.id.comp_text_2;
                    ci.titleId = R.id.comp_title_2;
                    ci.iconId = R.id.comp_icon_2;
                    ci.bigIconId = R.id.comp_big_icon_2;
                    ci.progressId = R.id.comp_progress_2;
                    ci = LayoutFactory.putIdsAndCreate(157, componentMap, ci);
                    ci.layoutId = R.id.comp_lt_3;
                    ci.textId = R.id.comp_text_3;
                    ci.titleId = R.id.comp_title_3;
                    ci.iconId = R.id.comp_icon_3;
                    ci.bigIconId = R.id.comp_big_icon_3;
                    ci.progressId = R.id.comp_progress_3;
                    ci = LayoutFactory.putIdsAndCreate(158, componentMap, ci);
                    ci.layoutId = R.id.comp_lt_4;
                    ci.textId = R.id.comp_text_4;
                    ci.titleId = R.id.comp_title_4;
                    ci.iconId = R.id.comp_icon_4;
                    ci.bigIconId = R.id.comp_big_icon_4;
                    ci.progressId = R.id.comp_progress_4;
                    componentMap.put(159, ci);
                    // Every ambient transition in setAmbient lasts half a second with this
                    // interpolator, since the animator is never reconfigured afterwards.
                    va.setDuration(500L);
                    va.setInterpolator(new AnimInterpolator(1));
                    // init background
                    PhotoItem node = WearNodeRegistry.instance.getWearNode();
                    bg = c_2.storedBackground(context, (node != null ? ((PhotoItem) node).id : ""));
                    // Inflated with no parent view; setScreenSize later sizes its parent_lt child,
                    // and draw measures the whole tree to the target rect.
                    container = LayoutInflater.from(context).inflate(R.layout.nike_photo_face_lt, null);
                    // Applies hand colours, opacities, the background image and slot sizing once,
                    // so the first draw already reflects the stored preferences.
                    refreshAnalogClock();
                }
                break;

            default:
            case APEX_PHOTO:
                HashMap<Integer, Intent> intents = new HashMap<>();
                va = new ValueAnimator();
                displayName = "Apex Photo Face";
                previewIconId = R.drawable.preview_apex_photo_face;
                // Unlike the analog branch, the digital variant's active mode is fixed and does
                // not depend on any stored preference.
                activeMode = 2;
                ambientMode = 3;
                // init map
                if (context != null) {
                    // Only slot 235 is given a bigIconId here; refreshTextViews treats a card view
                    // it cannot find as the plain-text case, by checking it for null.
                    ComponentIds ci = new ComponentIds();
                    ci.layoutId = R.id.comp_lt_1;
                    ci.textId = R.id.comp_text_1;
                    ci.titleId = R.id.comp_title_1;
                    ci.iconId = R.id.comp_icon_1;
                    ci = LayoutFactory.putIdsAndCreate(234, componentMap, ci);
                    ci.layoutId = R.id.comp_lt_2;
                    ci.textId = R.id.comp_text_2;
                    ci.titleId = R.id.comp_title_2;
                    ci.iconId = R.id.comp_icon_2;
                    ci.bigIconId = R.id.comp_text_lt_2;
                    ci = LayoutFactory.putIdsAndCreate(235, componentMap, ci);
                    ci.layoutId = R.id.comp_lt_3;
                    ci.textId = R.id.comp_text_3;
                    ci.titleId = R.id.comp_title_3;
                    ci.iconId = R.id.comp_icon_3;
                    componentMap.put(236, ci);
                    va.setDuration(500L);
                    va.setInterpolator(new AnimInterpolator(1));
                    // When a calendar intent is available it is stored under the date layout id.
                    Intent date = c_2.calendarIntent(context);
                    if (date != null) {
                        intents.put(R.id.date_lt, date);
                    }
                    // init background
                    PhotoItem node = WearNodeRegistry.instance.getWearNode();
                    bg = c_2.storedBackground(context, (node != null ? ((PhotoItem) node).id : ""));
                    container = LayoutInflater.from(context).inflate(R.layout.apex_photo_face_lt, null);
                    // Applies text colours, background opacity and slot sizing once so the first
                    // draw already reflects the stored preferences.
                    refreshTextViews();
                }
                break;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public final void reset() {
        // Both branches do the same work: base reset, then the animator is released, then the
        // photo bitmap is recycled.
        switch (variant) {
            case APEX_PHOTO:
                super.reset();
                // Listeners are removed before cancel, because ValueAnimator.cancel notifies
                // attached listeners of cancel and end, which would otherwise run AnimEndListener.
                va.removeAllListeners();
                va.cancel();
                if (bg != null) {
                    bg.recycle();
                }
                break;

            default:
                super.reset();
                va.removeAllListeners();
                va.cancel();
                if (bg != null) {
                    bg.recycle();
                }
                break;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Layout and defaults
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public final WrapperAdapter createLayout() {
        // Builds slot geometry: each entry maps a slot key to a RectF with coordinates between 0
        // and 1 and to the TypedDispatcher listing the settings that slot exposes.
        switch (variant) {
            case APEX_PHOTO:
                WrapperAdapter layout = new WrapperAdapter(28);
                // item 1
                RectF rect = new RectF(0.17F, 0.62F, 0.32999998F, 0.78F);
                // The same dispatcher instance is passed for all three slots, so a change to it
                // affects every slot.
                TypedDispatcher item = new TypedDispatcher(29);
                item.putEntry(11, new CharClass(new int[]{128, 256}, 3));
                item.putEntry(8, new CharClass());
                item.putEntry(7, new CharClass(40, 60));
                item.putEntry(10, new CharClass());
                // LayoutFactory.putRange gets the same 40–60 bounds as key 7, this time for key 9.
                LayoutFactory.putRange(40, 60, item, 9);
                layout.putEntry(234, rect, item);
                // item 2
                layout.putEntry(235, new RectF(0.42000002F, 0.62F, 0.58F, 0.78F), item);
                // item 3
                rect = new RectF(0.67F, 0.62F, 0.83F, 0.78F);
                ComponentName provider = new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");
                layout.putEntry(236, rect, item);
                return layout;

            default:
            case NIKE_PHOTO:
                layout = new WrapperAdapter(28);
                // The four slots are 0.2 squares around the clock, centred at top (0.5, 0.2),
                // bottom (0.5, 0.8), left (0.2, 0.5) and right (0.8, 0.5).
                rect = new RectF(0.4F, 0.1F, 0.6F, 0.3F);
                // As in the digital branch, one dispatcher instance is shared by all four slots.
                item = new TypedDispatcher(29);
                item.putEntry(11, new CharClass(new int[]{128, 256, 512, 1024}, 3));
                item.putEntry(16, new CharClass());
                item.putEntry(6, new CharClass());
                item.putEntry(5, new CharClass(25, 75));
                item.putEntry(8, new CharClass());
                item.putEntry(7, new CharClass(25, 75));
                item.putEntry(10, new CharClass());
                // LayoutFactory.putRange gets the same 25–75 bounds as keys 5 and 7, this time for
                // key 9.
                LayoutFactory.putRange(25, 75, item, 9);
                layout.putEntry(156, rect, item);
                // item 2
                layout.putEntry(157, new RectF(0.4F, 0.7F, 0.6F, 0.90000004F), item);
                // item 3
                layout.putEntry(158, new RectF(0.1F, 0.4F, 0.3F, 0.6F), item);
                // item 4
                layout.putEntry(159, new RectF(0.7F, 0.4F, 0.90000004F, 0.6F), item);
                return layout;
        }
    }

    @Override
    public final HashMap createPresets() {
        // Returns one Preference per slot key, passing the same instance for every key, so the
        // slots start from identical settings.
        switch (variant) {
            case APEX_PHOTO:
                Preference component;
                HashMap<Integer, Preference> retVal = new HashMap<>();
                component = LayoutFactory.newPreset(11, 384, 7, 50);
                // Key 9 becomes the text-size factor in refreshTextViews: 50 gives 0.5, so on a
                // 400 px screen the slot text is 400 × 0.14 × 0.5 = 28 px.
                component.putInt(9, 50);
                LayoutFactory.putPresets(234, retVal, component, 235, component);
                retVal.put(236, component);
                return retVal;

            default:
            case NIKE_PHOTO:
                HashMap<Integer, Preference> retMap = new HashMap<>();
                component = LayoutFactory.newPreset(11, 1920, 5, 50);
                // Keys 7 and 9 set title and text size in refreshAnalogClock: 50 gives 15 × 0.5 =
                // 7.5 sp titles and 25 × 0.5 = 12.5 sp text.
                component.putInt(7, 50);
                component.putInt(9, 50);
                LayoutFactory.putPresets(156, retMap, component, 157, component);
                LayoutFactory.putPresets(158, retMap, component, 159, component);
                return retMap;
        }
    }

    @Override
    public final Preference createDefaultPreference() {
        Preference layout;
        // Key 28 is the photo opacity in percent for both variants: the default 80 becomes an
        // ImageView alpha of 0.8 in the refresh methods.
        switch (variant) {
            case APEX_PHOTO:
                layout = new Preference();
                layout.putColorPref(32, new ColorPref(Color.WHITE, 0));
                layout.putColorPref(33, new ColorPref("#F5A623"));
                layout.putInt(28, 80);
                return layout;

            default:
            case NIKE_PHOTO:
                // Key 21 starts at -5, the one value for which refreshAnalogClock shows the
                // seconds hand.
                layout = LayoutFactory.newPreference(21, -5);
                layout.putColorPref(1, new ColorPref(Color.WHITE, 0));
                layout.putColorPref(2, new ColorPref(Color.WHITE, 0));
                layout.putColorPref(3, new ColorPref("#B0BEC5"));
                layout.putInt(28, 80);
                // Key 31 is the clock opacity in percent: 65 becomes a NikeAnalogClock alpha of
                // 0.65.
                layout.putInt(31, 65);
                layout.putColorPref(16, new ColorPref(Color.LTGRAY, 0));
                layout.putColorPref(8, new ColorPref(Color.LTGRAY, 0));
                LayoutFactory.putNewColorPref(Color.LTGRAY, 0, layout, 10);
                return layout;
        }
    }

    @Override
    public final TypedDispatcher createSlots() {
        // Declares the editable face-wide settings, keyed the same way as createDefaultPreference;
        // CharClass bounds go with the percentage keys that the refresh methods divide by 100.
        switch (variant) {
            case APEX_PHOTO:
                TypedDispatcher layout = new TypedDispatcher(29);
                layout.putEntry(32, new CharClass());
                layout.putEntry(33, new CharClass());
                layout.putEntry(28, new CharClass(0, 100));
                return layout;

            default:
            case NIKE_PHOTO:
                layout = new TypedDispatcher(29);
                // One CharClass instance is shared by all the colour keys below.
                CharClass shared = new CharClass();
                // The two values offered for key 21 are exactly the two the constructor and
                // refreshAnalogClock test.
                layout.putEntry(21, new CharClass(new int[]{-5, -6}, 2));
                layout.putEntry(1, shared);
                layout.putEntry(2, shared);
                layout.putEntry(3, shared);
                layout.putEntry(31, new CharClass(30, 100));
                // Photo opacity (key 28) gets the same 30–100 bounds as clock opacity (key 31).
                LayoutFactory.putRange(30, 100, layout, 28);
                layout.putEntry(16, shared);
                layout.putEntry(6, shared);
                layout.putEntry(8, shared);
                layout.putEntry(10, shared);
                return layout;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Ambient (animated)
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public final void setAmbient(boolean ambient) {
        // Each call stops the running transition and starts a new one from the views' current
        // scale, width and alpha, so rapid toggles continue from where the last animation left
        // off.
        switch (variant) {
            case APEX_PHOTO:
                super.setAmbient(ambient);
                refreshTextViews();
                va.removeAllListeners();
                va.removeAllUpdateListeners();
                va.cancel();
                View clock = container.findViewById(R.id.clock_lt);
                ImageView bgView = container.findViewById(R.id.bg_iv);
                // The clock shrinks to 97% in ambient; the photo fades to the stored opacity times
                // getAmbientBrightness, e.g. 80 and 0.5 give 0.4, and returns to 0.8 when
                // interactive.
                float scaleTo = (ambient) ? 0.97f : 1.0f;
                float scaleFrom = clock.getScaleX();
                float scaleDelta = scaleTo - scaleFrom;
                float ambientAlphaTo = preference.getInt(28, 0) / 100f * (ambient ? getAmbientBrightness() : 1f);
                float ambientAlphaFrom = bgView.getAlpha();
                // The animator runs from 0 to 1; the update listener is given start values and
                // deltas rather than end values, so the fraction drives the interpolation.
                va.setFloatValues(0, 1);
                va.addListener(new AnimEndListener(this, ambient, 3));
                va.addUpdateListener(new TextAnimListener(scaleFrom, scaleDelta, clock, bgView, ambientAlphaFrom, ambientAlphaTo - ambientAlphaFrom));
                va.start();
                break;

            default:
            case NIKE_PHOTO:
                super.setAmbient(ambient);
                refreshAnalogClock();
                va.removeAllListeners();
                va.removeAllUpdateListeners();
                va.cancel();
                View digi = container.findViewById(R.id.clock_lt);
                ImageView bg = container.findViewById(R.id.bg_iv);
                // The clock layout width animates to 90% of screenWidth in ambient, e.g. 400 → 360
                // px, and back to full width; screenWidth must already be set by setScreenSize.
                int toW = (ambient) ? (int) (screenWidth * 0.9f) : screenWidth;
                ViewGroup.LayoutParams rec = digi.getLayoutParams();
                int fromW = rec.width;
                int deltaW = toW - fromW;
                // In ambient the photo alpha heads to a fixed 0.15; otherwise it heads to the
                // stored key 28 percentage.
                float endIconRatio = (ambient) ? 0.15f : preference.getInt(28, 0) / 100f;
                va.setFloatValues(0, 1);
                va.addListener(new AnimEndListener(this, ambient, 27));
                va.addUpdateListener(new StretchAnimListener(rec, fromW, deltaW, digi, bg, bg.getAlpha(), endIconRatio - bg.getAlpha()));
                va.start();
                break;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Draw
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public final void draw(Canvas canvas, Rect fit) {
        switch (variant) {
            case APEX_PHOTO:
                // Each draw loads the current time into the shared calendar, writes it into the
                // views, then measures and lays out container to exactly fit, so the face fills
                // whatever rect the caller passes.
                long now = System.currentTimeMillis();
                calendar.setTimeInMillis(now);
                View rootView = container;
                TextView hour = rootView.findViewById(R.id.clock_tv);
                TextView day = rootView.findViewById(R.id.day_tv);
                TextView date = rootView.findViewById(R.id.date_tv);
                // The 12-hour pattern hh zero-pads hours 01–12 and adds no AM/PM marker.
                hour.setText(DateFormat.format(DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm", calendar));
                // The abbreviated weekday is upper-cased with the default locale.
                day.setText(DateFormat.format("EEE", calendar).toString().toUpperCase(Locale.getDefault()));
                date.setText(DateFormat.format("dd", calendar));
                rootView.measure(View.MeasureSpec.makeMeasureSpec(fit.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(fit.height(), View.MeasureSpec.EXACTLY));
                rootView.layout(fit.left, fit.top, fit.right, fit.bottom);
                rootView.draw(canvas);
                break;

            default:
            case NIKE_PHOTO:
                now = System.currentTimeMillis();
                calendar.setTimeInMillis(now);
                rootView = container;
                NikeAnalogClock clock = rootView.findViewById(R.id.clock);
                clock.setTime(calendar);
                // Exact measure specs force container to the fit size regardless of its layout
                // params.
                rootView.measure(View.MeasureSpec.makeMeasureSpec(fit.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(fit.height(), View.MeasureSpec.EXACTLY));
                rootView.layout(fit.left, fit.top, fit.right, fit.bottom);
                rootView.draw(canvas);
                break;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Screen size
    // ─────────────────────────────────────────────────────────────────────
    @Override
    public final void setScreenSize(int width, int height) {
        // Text sizes scale with the smaller screen side: on 400×400 the time is 112 px, the day
        // 37.6 px and the date 56 px.
        switch (variant) {
            case APEX_PHOTO:
                // screenWidth and screenHeight are stored before refreshTextViews, which sizes
                // slot icons and text from their minimum.
                screenWidth = width;
                screenHeight = height;
                int minDim = Math.min(width, height);
                View rootView = container;
                View rootParent = rootView.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams rec = rootParent.getLayoutParams();
                rec.width = width;
                rec.height = height;
                rootParent.setLayoutParams(rec);
                TextView hour = rootView.findViewById(R.id.clock_tv);
                TextView day = rootView.findViewById(R.id.day_tv);
                TextView date = rootView.findViewById(R.id.date_tv);
                hour.setTextSize(TypedValue.COMPLEX_UNIT_PX, minDim * 0.28f);
                day.setTextSize(TypedValue.COMPLEX_UNIT_PX, minDim * 0.094f);
                date.setTextSize(TypedValue.COMPLEX_UNIT_PX, minDim * 0.14f);
                refreshTextViews();
                break;

            default:
            case NIKE_PHOTO:
                // screenWidth is stored first because refreshAnalogClock and later setAmbient
                // calls read it.
                screenWidth = width;
                screenHeight = height;
                View parent = container.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams params = parent.getLayoutParams();
                params.width = width;
                params.height = height;
                parent.setLayoutParams(params);
                refreshAnalogClock();
                break;
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Refresh methods
    // ─────────────────────────────────────────────────────────────────────
    public void refreshTextViews() {
        // Applies preferences to the digital layout: text colours, photo opacity and image, then
        // each slot's icon, text and title sizes and colours.
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        View rootView = container;
        TextView hour = rootView.findViewById(R.id.clock_tv);
        TextView date = rootView.findViewById(R.id.date_tv);
        TextView day = rootView.findViewById(R.id.day_tv);
        // Hour and date share colour key 32; the weekday uses key 33.
        applyTextPref(hour, preference.getColorPref(32, new ColorPref()));
        applyTextPref(date, preference.getColorPref(32, new ColorPref()));
        applyTextPref(day, preference.getColorPref(33, new ColorPref()));
        ImageView bgImage = rootView.findViewById(R.id.bg_iv);
        // The stored percentage becomes the photo alpha, e.g. 80 → 0.8.
        bgImage.setAlpha(preference.getInt(28, 0) / 100f);
        if (bg == null) {
            bgImage.setImageResource(R.drawable.sample_bg);
        } else {
            bgImage.setImageBitmap(bg);
        }
        // Slot keys come from a freshly built createLayout, so componentMap and presets must both
        // hold every key it returns or the lookups below yield null.
        int[] compArr = createLayout().getKeys();
        for (int comp : compArr) {
            ComponentIds ids = componentMap.get(comp);
            int dim = Math.min(screenWidth, screenHeight);
            // any value stored for this slot is rejected as the wrong type
            if (activeColors.get(comp) != null) {
                throw new ClassCastException();
            }
            View compView = rootView.findViewById(ids.layoutId);
            TextView text = compView.findViewById(ids.textId);
            CardView bgCard = compView.findViewById(ids.bigIconId);
            TextView title = compView.findViewById(ids.titleId);
            ImageView icon = compView.findViewById(ids.iconId);
            // Every part of the slot is hidden first; nothing in this method makes them visible
            // again.
            compView.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            if (bgCard != null) {
                bgCard.setVisibility(View.GONE);
            }
            Preference itemPrefs = (Preference) presets.get(comp);
            text = rootView.findViewById(ids.textId);
            title = rootView.findViewById(ids.titleId);
            icon = rootView.findViewById(ids.iconId);
            bgCard = rootView.findViewById(ids.bigIconId);
            // Icons take 0.07 of the smaller side when the text or title is visible and 0.14
            // otherwise, scaled by preset key 7: with 400 px and 50 that is 400 × 0.14 × 0.5 = 28,
            // the value handed to c_2.f.
            float scale = ((text.getVisibility() == View.VISIBLE) || (title.getVisibility() == View.VISIBLE)) ? 0.07f : 0.14f;
            int iconWidth = (int) c_2.f(dim * scale * (itemPrefs.getInt(7, 0) / 100f));
            LinearLayout.LayoutParams iconLp = (LinearLayout.LayoutParams) icon.getLayoutParams();
            iconLp.width = iconWidth;
            iconLp.height = iconWidth;
            icon.setLayoutParams(iconLp);
            // LayoutFactory.resolveColor receives face key 32 and slot key 10, and the result is
            // tinted for ambient.
            int textColor = applyAmbientTint(LayoutFactory.resolveColor(preference, 32, null, itemPrefs, 10));
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim * 0.14f * (itemPrefs.getInt(9, 0) / 100f));
            text.setTextColor(textColor);
            // A slot with a card view gets black text on a card filled with the resolved colour;
            // other slots show the colour on the text.
            if (bgCard != null) {
                text.setTextColor(Color.BLACK);
                bgCard.setCardBackgroundColor(textColor);
            } else {
                text.setTextColor(textColor);
            }
            // Title size uses preset key 7, the same factor as the icon.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, dim * 0.14f * (itemPrefs.getInt(7, 0) / 100f));
            title.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 33, null, itemPrefs, 8)));
        }
    }

    /**
     * Analog counterpart of refreshTextViews: sets hand colours, clock and photo opacity and the
     * background, then sizes and colours each slot's icon, big icon, text, title and progress
     * ring.
     */
    public void refreshAnalogClock() {
        long now = System.currentTimeMillis();
        calendar.setTimeInMillis(now);
        View rootView = container;
        NikeAnalogClock clock = rootView.findViewById(R.id.clock);
        // Colours from face keys 1, 2 and 3 go to the hour, minute and second hands after ambient
        // tinting; invalidate makes the clock redraw with them.
        int primary = applyAmbientTint(preference.getColorPref(1, new ColorPref()).getColor());
        int secondary = applyAmbientTint(preference.getColorPref(2, new ColorPref()).getColor());
        int accent = applyAmbientTint(preference.getColorPref(3, new ColorPref()).getColor());
        clock.hourColor = primary;
        clock.minuteColor = secondary;
        clock.secondColor = accent;
        clock.invalidate();
        int secs = preference.getInt(21, 0);
        // Seconds show only when key 21 is -5 and the face is interactive; -6, or ambient mode,
        // hides them.
        clock.setShowSecs(secs == -5 && !ambient);
        // Key 31 percent sets clock opacity, e.g. 65 → 0.65.
        clock.setAlpha(preference.getInt(31, 0) / 100f);
        ImageView bgImage = rootView.findViewById(R.id.bg_iv);
        bgImage.setAlpha(preference.getInt(28, 0) / 100f);
        if (bg == null) {
            bgImage.setImageResource(R.drawable.sample_bg);
        } else {
            bgImage.setImageBitmap(bg);
        }
        // Slot keys come from a fresh createLayout, so componentMap and presets must hold every
        // one of them.
        int[] compArr = createLayout().getKeys();
        for (int comp : compArr) {
            ComponentIds ids = componentMap.get(comp);
            // any value stored for this slot is rejected as the wrong type
            if (activeColors.get(comp) != null) {
                throw new ClassCastException();
            }
            View compView = rootView.findViewById(ids.layoutId);
            TextView title = compView.findViewById(ids.titleId);
            TextView text = compView.findViewById(ids.textId);
            CircularProgress progress = compView.findViewById(ids.progressId);
            ImageView icon = compView.findViewById(ids.iconId);
            ImageView bigIcon = compView.findViewById(ids.bigIconId);
            // Every part of the slot is hidden first; this method never makes them visible again.
            compView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
            icon.setVisibility(View.GONE);
            bigIcon.setVisibility(View.GONE);
            Preference itemPrefs = (Preference) presets.get(comp);
            progress = rootView.findViewById(ids.progressId);
            title = rootView.findViewById(ids.titleId);
            text = rootView.findViewById(ids.textId);
            icon = rootView.findViewById(ids.iconId);
            bigIcon = rootView.findViewById(ids.bigIconId);
            // Preset percentages become factors: key 5 scales the icon base of 25, key 7 the 15 sp
            // title and key 9 the 25 sp text, so 50 gives 12.5, 7.5 sp and 12.5 sp.
            float iconLevel = itemPrefs.getInt(5, 0) / 100f;
            float titleLevel = itemPrefs.getInt(7, 0) / 100f;
            float textLevel = itemPrefs.getInt(9, 0) / 100f;
            int iconSize = (int) c_2.f(25f * iconLevel);
            ViewGroup.LayoutParams iconLp = icon.getLayoutParams();
            iconLp.width = iconSize;
            iconLp.height = iconSize;
            // The float returned by LayoutFactory.layoutIcon, given the level and 35, becomes the
            // big icon's width and height.
            iconSize = (int) LayoutFactory.layoutIcon(icon, iconLp, iconLevel, 35f);
            iconLp = bigIcon.getLayoutParams();
            iconLp.width = iconSize;
            iconLp.height = iconSize;
            bigIcon.setLayoutParams(iconLp);
            // setTextSize with a bare float uses scaled pixels, unlike the pixel sizes set in the
            // digital variant.
            text.setTextSize(25f * textLevel);
            text.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 10, null, itemPrefs, 10)));
            title.setTextSize(15f * titleLevel);
            title.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 8, null, itemPrefs, 8)));
            int progressColor = applyAmbientTint(LayoutFactory.resolveColor(preference, 16, null, itemPrefs, 16));
            // CircularProgress receives the slot colour blended with dark grey at a 0.9 ratio
            // first, and the plain tinted colour second.
            progress.setColors(ColorUtils.blendArgb(progressColor, Color.DKGRAY, 0.9f), progressColor);
        }
    }

}
