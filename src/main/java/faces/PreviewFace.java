/*
 * Builds and draws a preview of one of three digital watch-face layouts, chosen by `variant`: 0
 * the six-slot `adventure_digital_face_lt` layout, 1 the slot-free `cmf_text_face_lt` text layout,
 * and 2 the one-slot `michroma_face_lt` layout. Every overridden method switches on `variant`, and
 * the untyped `helper` and `state` fields hold a different kind of object per variant. The
 * constructor inflates `rootView` and fills the slot table. `setScreenSize` sizes text from the
 * shorter side and then calls that variant's refresh method. `draw` writes the time into the views
 * and renders `rootView` onto the canvas.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.MessageFormat;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import anim.AnimInterpolator;
import com.bumptech.glide.c_2;
import app.graphics.ColorUtils;
import text.CharClass;
import app.measurement.BatteryReceiver;
import billing.ComponentIds;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import util.LayoutFactory;
import compat.ReceiverUtils;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.AdventureTick;
import com.pelmetec.watchfaces.commons.views.CircularProgress;
import com.pelmetec.watchfaces.commons.views.NoPadTextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class PreviewFace extends WatchFaceRenderer {
    /**
     * Picks the face: 0, 1 or 2 in the overridden methods. In the constructor, 1 and 2 have their
     * own cases and any other value, 0 included, takes the six-slot default case.
     */
    public final int variant;

    /**
     * Holds an `Object[1]` argument array for variant 1 and the `BatteryReceiver` for the other
     * variants. `draw` and `reset` cast it back by `variant`, so the constructor's choice and
     * theirs must agree.
     */
    public final Object helper;
    /**
     * For variant 1, a `MessageFormat` with an ordinal pattern. Otherwise, a `HashMap` from slot
     * id (194 to 199, or 233) to the `ComponentIds` naming that slot's views, which the update
     * methods look up for each layout key.
     */
    public final Object state;
    /**
     * Drives the ambient scale animation started in `setAmbient`. `reset` drops its listeners and
     * cancels it.
     */
    public final ValueAnimator animator;
    /**
     * Inflated in the constructor only when a `Context` is passed. `draw`, `setScreenSize`,
     * `setAmbient` and the update methods read it without a null check, so they need a non-null
     * context at construction.
     */
    public View rootView;

    public PreviewFace(int variant, Context context, Preference preference, Map presets, PreviewCallback previewCallback) {
        super(context, preference, presets, previewCallback);
        this.variant = variant;
        // The base constructor built the defaults before the variant was set.
        if (preference == null) this.preference = createDefaultPreference();
        if (presets == null) this.presets = createPresets();

        // Each case assigns all three final fields (`animator`, `state`, `helper`) before
        // returning, as Java requires on every path out of the constructor.
        switch (variant) {
            case 1: {
                ValueAnimator animator = new ValueAnimator();
                this.animator = animator;
                this.state = new MessageFormat("{0,ordinal}", Locale.getDefault());
                this.helper = new Object[1];

                displayName = "CMF Text Face";
                previewIconId = R.drawable.preview_cmftext_face;
                activeMode = 2;
                ambientMode = 3;

                if (context != null) {
                    // Inflated through `LayoutFactory` with this animator and `300L` and with no
                    // parent, so the tree stays detached and `draw` has to measure and lay it out
                    // itself.
                    rootView = LayoutFactory.getInflater(animator, 300L, context).inflate(R.layout.cmf_text_face_lt, null);
                    updateLayout();
                }
                return;
            }
            case 2: {
                HashMap state = new HashMap<Integer, ComponentIds>();
                this.state = state;

                HashMap intentMap = new HashMap<Integer, Intent>();

                ValueAnimator animator = new ValueAnimator();
                this.animator = animator;

                // The receiver is handed this renderer and registered below for
                // `ACTION_BATTERY_CHANGED`, but only when a context exists. `reset` for this
                // variant unregisters the same object.
                BatteryReceiver recv = new BatteryReceiver(11, this);
                this.helper = recv;

                displayName = "Michroma Face";
                previewIconId = R.drawable.preview_michroma_face;
                activeMode = 2;
                ambientMode = 3;

                if (context != null) {
                    // Ambient scale changes for this variant run for 500 ms with
                    // `AnimInterpolator(1)`. The text face in case 1 leaves the animator's
                    // duration and interpolator unset here.
                    animator.setDuration(500);
                    animator.setInterpolator(new AnimInterpolator(1));

                    ComponentIds compIds1 = new ComponentIds();
                    compIds1.layoutId = R.id.comp_lt_1;
                    compIds1.textId = R.id.comp_text_1;
                    compIds1.iconId = R.id.comp_icon_1;
                    compIds1.titleId = R.id.comp_title_1;
                    // 233 is the only slot id of this variant. `createLayout` and `createPresets`
                    // use the same key, and `updateIndicators` fetches this entry for every key
                    // the layout returns.
                    state.put(233, compIds1);

                    Intent dateIntent = c_2.calendarIntent(context);
                    if (dateIntent != null) {
                        intentMap.put(R.id.date_tv, dateIntent);
                    }
                    Intent batteryIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                    intentMap.put(R.id.battery_lt, batteryIntent);

                    rootView = LayoutInflater.from(context).inflate(R.layout.michroma_face_lt, null);
                    updateIndicators();
                    ReceiverUtils.registerReceiver(context, recv, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                }
                return;
            }
            default: {
                HashMap state = new HashMap();
                this.state = state;

                HashMap intentMap = new HashMap();

                ValueAnimator animator = new ValueAnimator();
                this.animator = animator;

                BatteryReceiver recv = new BatteryReceiver(10, this);
                this.helper = recv;

                displayName = "Adventure Digital Face";
                previewIconId = R.drawable.preview_adv_digital_face;
                activeMode = 2;
                ambientMode = 3;

                if (context != null) {
                    animator.setDuration(500);
                    animator.setInterpolator(new AnimInterpolator(1));

                    // Slots 194 and 195 get `tickIndex` -1, so `updateColors` treats them as
                    // view-based and sizes their text, title, icon and progress views. Slots 196
                    // to 199 get tick positions 1 to 4 and go to the `AdventureTick` view instead.
                    ComponentIds compIds1 = new ComponentIds();
                    compIds1.tickIndex = -1;
                    compIds1.layoutId = R.id.comp_lt_1;
                    compIds1.textId = R.id.comp_text_1;
                    compIds1.titleId = R.id.comp_title_1;
                    compIds1.iconId = R.id.comp_icon_1;
                    compIds1.bigIconId = R.id.comp_big_icon_1;
                    compIds1.progressId = R.id.comp_progress_1;
                    // `putSlot` stores the filled entry under the key, and the object it returns
                    // is filled for the next key. For 196 to 198 only `tickIndex` and `layoutId`
                    // are set here, and 199 is stored with a plain `put`.
                    compIds1 = LayoutFactory.putSlot(194, state, compIds1);

                    compIds1.tickIndex = -1;
                    compIds1.layoutId = R.id.comp_lt_2;
                    compIds1.textId = R.id.comp_text_2;
                    compIds1.titleId = R.id.comp_title_2;
                    compIds1.iconId = R.id.comp_icon_2;
                    compIds1.bigIconId = R.id.comp_big_icon_2;
                    compIds1.progressId = R.id.comp_progress_2;
                    compIds1 = LayoutFactory.putSlot(195, state, compIds1);

                    compIds1.tickIndex = 1;
                    compIds1.layoutId = R.id.comp_lt_3;
                    compIds1 = LayoutFactory.putSlot(196, state, compIds1);

                    compIds1.tickIndex = 2;
                    compIds1.layoutId = R.id.comp_lt_4;
                    compIds1 = LayoutFactory.putSlot(197, state, compIds1);

                    compIds1.tickIndex = 3;
                    compIds1.layoutId = R.id.comp_lt_5;
                    compIds1 = LayoutFactory.putSlot(198, state, compIds1);

                    compIds1.tickIndex = 4;
                    compIds1.layoutId = R.id.comp_lt_6;
                    state.put(199, compIds1);

                    Intent dateIntent = c_2.calendarIntent(context);
                    if (dateIntent != null) {
                        intentMap.put(R.id.day_lt, dateIntent);
                        intentMap.put(R.id.date_lt, dateIntent);
                    }
                    Intent batteryIntent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                    intentMap.put(R.id.battery_lt, batteryIntent);

                    rootView = LayoutInflater.from(context).inflate(R.layout.adventure_digital_face_lt, null);
                    // `updateColors` reads the slot table just filled and the presets set near the
                    // top of the constructor, so it can only run once both exist.
                    updateColors();
                    ReceiverUtils.registerReceiver(context, recv, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                }
                return;
            }
        }
    }

    /**
     * Releases per-variant resources. Every case cancels the animator, and variants 0 and 2 also
     * unregister the `BatteryReceiver` in `helper`. `Context.unregisterReceiver` throws
     * `IllegalArgumentException` for a receiver that was never registered, which happens when the
     * constructor had no context.
     */
    @Override
    public final void reset() {
        switch (variant) {
            case 0: {
                super.reset();
                ValueAnimator animator0 = this.animator;
                // Listeners are removed before `cancel` because `ValueAnimator.cancel` reports an
                // end to its listeners, which would otherwise run the last `AnimEndListener`
                // during teardown.
                animator0.removeAllListeners();
                animator0.cancel();

                BatteryReceiver recv = (BatteryReceiver) helper;
                context.unregisterReceiver(recv);
                return;
            }
            case 1: {
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                return;
            }
            default: {
                super.reset();
                ValueAnimator animator0 = this.animator;
                animator0.removeAllListeners();
                animator0.cancel();

                BatteryReceiver recv = (BatteryReceiver) helper;
                context.unregisterReceiver(recv);
                return;
            }
        }
    }

    /**
     * Returns slot bounds as fractions of the face (left, top, right, bottom, each 0 to 1), each
     * with a `TypedDispatcher` of the per-slot options it allows. `updateColors` and
     * `updateIndicators` iterate its keys, so a slot added here also needs entries in `state` and
     * `presets`.
     */
    @Override
    public final WrapperAdapter createLayout() {
        switch (variant) {
            case 0: {
                WrapperAdapter res = new WrapperAdapter(28);

                // Slots 194 and 195 are 0.16 square and sit side by side below center: 0.30 to
                // 0.46 and 0.54 to 0.70 across, 0.57 to 0.73 down. Both share this one spec
                // object.
                RectF pos1 = new RectF(0.3f, 0.57f, 0.45999998f, 0.72999996f);
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(11, new CharClass(new int[]{128, 256, 512, 1024}, 3));
                spec.putEntry(16, new CharClass());
                spec.putEntry(6, new CharClass());
                spec.putEntry(5, new CharClass(25, 75));
                spec.putEntry(8, new CharClass());
                spec.putEntry(7, new CharClass(25, 75));
                spec.putEntry(10, new CharClass());
                spec.putEntry(9, new CharClass(25, 75));
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");
                res.putEntry(194, pos1, spec);

                RectF pos2 = new RectF(0.54f, 0.57f, 0.7f, 0.72999996f);
                res.putEntry(195, pos2, spec);

                // The four corner slots 196 to 199 are 0.12 square, inset 0.16 from each edge, and
                // share `spec2`. It offers fewer key 11 choices and no entries for keys 5, 7, 9 or
                // 16.
                RectF pos3 = new RectF(0.16f, 0.16f, 0.28f, 0.28f);
                TypedDispatcher spec2 = new TypedDispatcher(29);
                spec2.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                spec2.putEntry(6, new CharClass());
                spec2.putEntry(10, new CharClass());
                res.putEntry(196, pos3, spec2);

                RectF pos4 = new RectF(0.71999997f, 0.16f, 0.84f, 0.28f);
                res.putEntry(197, pos4, spec2);

                RectF pos5 = new RectF(0.16f, 0.71999997f, 0.28f, 0.84f);
                res.putEntry(198, pos5, spec2);

                RectF pos6 = new RectF(0.71999997f, 0.71999997f, 0.84f, 0.84f);
                res.putEntry(199, pos6, spec2);

                return res;
            }
            case 1: {
                // The text face has no slots, which matches its empty presets map and the absence
                // of a slot table in its constructor case.
                return new WrapperAdapter(28);
            }
            default: {
                WrapperAdapter res = new WrapperAdapter(28);

                // The single slot is 0.2 wide, centered horizontally (0.4 to 0.6) and placed near
                // the bottom (0.75 to 0.95).
                RectF pos1 = new RectF(0.4f, 0.75f, 0.6f, 0.95000005f);
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(11, new CharClass(new int[]{128, 256}, 3));
                spec.putEntry(8, new CharClass());
                spec.putEntry(7, new CharClass(40, 60));
                spec.putEntry(10, new CharClass());
                LayoutFactory.addSlider(40, 60, spec, 9);
                res.putEntry(233, pos1, spec);

                return res;
            }
        }
    }

    /**
     * Builds the default per-slot `Preference` for each key `createLayout` returns. The update
     * methods read keys 5, 7 and 9 from these as percentages, so key 9 at 50 halves the slot's
     * large-text size.
     */
    @Override
    public final HashMap createPresets() {
        switch (variant) {
            case 0: {
                HashMap res = new HashMap();

                Preference pref1 = LayoutFactory.createScaledPreference(11, 1920, 5, 50);
                pref1.putInt(7, 50);
                pref1.putInt(9, 50);
                // Keys 194 and 195 map to one `Preference` object, as do all four corner slots
                // below, so a change to that shared object shows in every slot holding it.
                res.put(194, pref1);
                res.put(195, pref1);

                Preference pref2 = new Preference();
                pref2.putInt(11, 896);
                LayoutFactory.addPresetPair(196, res, pref2, 197, pref2);
                LayoutFactory.addPresetPair(198, res, pref2, 199, pref2);

                return res;
            }
            case 1: {
                return new HashMap();
            }
            default: {
                HashMap res = new HashMap<Integer, Preference>();

                Preference pref = LayoutFactory.createScaledPreference(11, 384, 7, 50);
                pref.putInt(9, 50);
                res.put(233, pref);

                return res;
            }
        }
    }

    /**
     * Face-wide defaults. Keys 32 and 33 are read by the update methods with a null fallback and
     * then dereferenced, so every variant must define both.
     */
    @Override
    public final Preference createDefaultPreference() {
        switch (variant) {
            case 0: {
                Preference pref = new Preference();
                ColorPref color1 = new ColorPref("#FFFFB9");
                pref.putColor(32, color1);
                ColorPref color2 = new ColorPref("#BEEBFF");
                pref.putColor(33, color2);
                return pref;
            }
            case 1: {
                // Key 21 starts at -5, one of the four alignments -5 to -8 that `updateLayout`
                // handles and `createSlots` offers. Key 20 = 90 is the text-size percentage
                // `setScreenSize` applies.
                Preference pref = LayoutFactory.createPreference(21, -5);
                ColorPref color1 = new ColorPref("#E14E2B");
                pref.putColor(32, color1);
                ColorPref color2 = new ColorPref("#E0E0E0");
                pref.putColor(33, color2);
                pref.putInt(20, 90);
                return pref;
            }
            default: {
                Preference pref = new Preference();
                ColorPref color1 = new ColorPref("#E0E0E0");
                pref.putColor(32, color1);
                int[] colors = new int[3];
                colors[0] = Color.parseColor("#D24C4C");
                colors[1] = Color.parseColor("#D47C3A");
                colors[2] = Color.parseColor("#E1B500");
                // Key 33 defaults to a three-stop gradient from top-left to bottom-right.
                // `updateIndicators` paints a ColorPref of this kind through the battery icon
                // bitmap instead of tinting it.
                ColorPref color2 = new ColorPref(colors, GradientDrawable.Orientation.TL_BR);
                pref.putColor(33, color2);
                // In `updateIndicators`, -10 shows the date row (key 34) and battery row (key 40).
                // Any other value, such as the -11 offered in `createSlots`, hides them.
                pref.putInt(34, -10);
                pref.putInt(40, -10);
                return pref;
            }
        }
    }

    /**
     * Lists the face-level settings the user may change and their allowed values, keyed as in
     * `createDefaultPreference`. Each variant offers exactly the keys its defaults set.
     */
    @Override
    public final TypedDispatcher createSlots() {
        switch (variant) {
            case 0: {
                TypedDispatcher spec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                spec.putEntry(32, valueRange);
                spec.putEntry(33, valueRange);
                return spec;
            }
            case 1: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[]{-5, -6, -7, -8}, 2));

                CharClass colorVals = new CharClass();
                colorVals.colors = new int[]{1, 4};
                spec.putEntry(32, colorVals);
                spec.putEntry(33, new CharClass());

                // Key 20 becomes a slider from 80 to 100, the range of the percentage
                // `setScreenSize` applies to the text face's 0.3-of-shorter-side size.
                LayoutFactory.addSlider(80, 100, spec, 20);
                return spec;
            }
            default: {
                TypedDispatcher spec = new TypedDispatcher(29);

                CharClass colorVals2 = new CharClass();
                colorVals2.colors = new int[]{1, 4};
                spec.putEntry(32, new CharClass());
                spec.putEntry(33, colorVals2);

                spec.putEntry(34, new CharClass(new int[]{-10, -11}, 2));
                spec.putEntry(40, new CharClass(new int[]{-10, -11}, 2));
                return spec;
            }
        }
    }

    /**
     * Each case reapplies colors through its refresh method, then animates `parent_lt`'s scale
     * toward 0.97 on entering ambient mode and back to 1.0 on leaving. The start value is the
     * view's current `scaleX`, so a switch during a running animation continues from there instead
     * of jumping.
     */
    @Override
    public final void setAmbient(boolean ambient) {
        switch (variant) {
            case 0: {
                super.setAmbient(ambient);
                updateColors();
                // Both listener lists are cleared before `cancel`, so the previous run's end
                // callback does not fire on cancel and the old update listener does not stack with
                // the one added below.
                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
                animator.cancel();

                View ltView = rootView.findViewById(R.id.parent_lt);
                animator.setFloatValues(ltView.getScaleX(), ambient ? 0.97f : 1.0f);
                animator.addListener(new AnimEndListener(this, ambient, 1));
                animator.addUpdateListener(new ScaleAnimListener(1, ltView));
                animator.start();
                return;
            }
            case 1: {
                super.setAmbient(ambient);
                updateLayout();

                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
                animator.cancel();

                View ltView = rootView.findViewById(R.id.parent_lt);
                animator.setFloatValues(ltView.getScaleX(), ambient ? 0.97f : 1.0f);
                animator.addListener(new AnimEndListener(this, ambient, 11));
                animator.addUpdateListener(new ScaleAnimListener(6, ltView));
                animator.start();
                return;
            }
            default: {
                super.setAmbient(ambient);
                updateIndicators();

                animator.removeAllListeners();
                animator.removeAllUpdateListeners();
                animator.cancel();

                View ltView = rootView.findViewById(R.id.parent_lt);
                animator.setFloatValues(ltView.getScaleX(), ambient ? 0.97f : 1.0f);
                animator.addListener(new AnimEndListener(this, ambient, 22));
                animator.addUpdateListener(new ScaleAnimListener(13, ltView));
                animator.start();
                return;
            }
        }
    }

    /**
     * Updates the text from the current time on each call. It then measures `rootView` with
     * EXACTLY specs of the rect's size and lays it out at the rect before drawing, because the
     * detached tree has no parent to do this. Without those steps it would draw with zero or stale
     * bounds.
     */
    @Override
    public final void draw(Canvas canvas, Rect rect) {
        switch (variant) {
            case 0: {
                long now = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(now);

                View ltView = rootView;
                TextView clockTv = ltView.findViewById(R.id.clock_tv);
                TextView perTv = ltView.findViewById(R.id.period_tv);
                TextView dayTv = ltView.findViewById(R.id.day_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);

                // The hour pattern follows the device 24-hour setting: the same calendar shows
                // `13:05` with `HH` and `01:05` with `hh`.
                String clockPat = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
                clockTv.setText(DateFormat.format(clockPat, calendar));
                // Period, weekday and date are upper-cased in the default locale, so in English a
                // Thursday, March 5 shows `THU` and `MAR 5`.
                perTv.setText(DateFormat.format("a", calendar).toString().toUpperCase(Locale.getDefault()));
                dayTv.setText(DateFormat.format("EEE", calendar).toString().toUpperCase(Locale.getDefault()));
                dateTv.setText(DateFormat.format("MMM d", calendar).toString().toUpperCase(Locale.getDefault()));

                ltView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                ltView.layout(rect.left, rect.top, rect.right, rect.bottom);
                ltView.draw(canvas);
                return;
            }
            case 1: {
                long now = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(now);

                View ltView = rootView;
                TextView dayTv = ltView.findViewById(R.id.day_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);
                TextView timeTv = ltView.findViewById(R.id.time_tv);
                TextView perTv = ltView.findViewById(R.id.period_tv);

                // Day of month rendered as an ordinal, e.g. "1st"
                Object[] objRes = (Object[]) helper;
                // The reused one-element array carries the day number into the shared formatter,
                // so each frame allocates no new argument array. The ordinal and weekday are then
                // lower-cased, for example `22nd` and `mon`.
                objRes[0] = calendar.get(Calendar.DAY_OF_MONTH);
                String dateText = ((MessageFormat) state).format(objRes).toLowerCase(Locale.getDefault());
                dateTv.setText(dateText);
                dayTv.setText(DateFormat.format("EEE", calendar).toString().toLowerCase(Locale.getDefault()));

                String timePat = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm";
                timeTv.setText(DateFormat.format(timePat, calendar));
                perTv.setText(DateFormat.format("a", calendar).toString().toUpperCase(Locale.getDefault()));

                ltView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                ltView.layout(rect.left, rect.top, rect.right, rect.bottom);
                ltView.draw(canvas);
                return;
            }
            default: {
                long now = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(now);

                View ltView = rootView;
                TextView hrsTv = ltView.findViewById(R.id.hrs_tv);
                TextView minsTv = ltView.findViewById(R.id.mins_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);

                // Hours and minutes go to separate views, so 13:07 in 12-hour mode shows `01` and
                // `07`. The date below uses `dd EEE`, for example `05 THU`.
                String hrsPat = DateFormat.is24HourFormat(context) ? "HH" : "hh";
                CharSequence hrs = DateFormat.format(hrsPat, calendar);
                hrsTv.setText(hrs);

                minsTv.setText(DateFormat.format("mm", calendar));

                dateTv.setText(DateFormat.format("dd EEE", calendar).toString().toUpperCase(Locale.getDefault()));

                ltView.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                ltView.layout(rect.left, rect.top, rect.right, rect.bottom);
                ltView.draw(canvas);
                return;
            }
        }
    }

    /**
     * Stores the new size, stretches `parent_lt` to it and sets text sizes in pixels as fractions
     * of the shorter side. It then runs the variant's refresh method, because slot sizes and
     * margins there also read `screenWidth` and `screenHeight`.
     */
    @Override
    public final void setScreenSize(int screenWidth, int screenHeight) {
        switch (variant) {
            case 0: {
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                int minSize = Math.min(screenWidth, screenHeight);
                View ltView = this.rootView;
                View parLt = ltView.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parLt.getLayoutParams();
                params.width = screenWidth;
                params.height = screenHeight;
                parLt.setLayoutParams(params);

                TextView clockTv = ltView.findViewById(R.id.clock_tv);
                TextView perTv = ltView.findViewById(R.id.period_tv);
                TextView dayTv = ltView.findViewById(R.id.day_tv);
                TextView batTv = ltView.findViewById(R.id.battery_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);

                // On a 400 x 400 face the clock gets 400 x 0.174 = 69.6 px, the period 20.4 px,
                // and the day, battery and date 17.2 px each.
                clockTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.174f);
                perTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.051f);
                dayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.043f);
                batTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.043f);
                dateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.043f);

                updateColors();
                return;
            }
            case 1: {
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                int minSize = Math.min(screenWidth, screenHeight);
                float size = minSize * 0.3f;
                int scale = preference.getInt(20, 0);
                // Key 20 is a percentage of 0.3 of the shorter side. With the default 90 on a 400
                // px face the size is 0.9 x 120 = 108 px, and the period gets 0.8 of that, 86.4
                // px. A missing key reads as 0 and gives zero-size text.
                float scaledSize = (scale / 100.0f) * size;

                View ltView = rootView;
                TextView dayTv = ltView.findViewById(R.id.day_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);
                TextView timeTv = ltView.findViewById(R.id.time_tv);
                TextView periodTv = ltView.findViewById(R.id.period_tv);

                dayTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
                dateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
                timeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize);
                periodTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize * 0.8f);

                View parLt = ltView.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams params = parLt.getLayoutParams();
                params.width = screenWidth;
                params.height = screenHeight;
                parLt.setLayoutParams(params);

                updateLayout();
                return;
            }
            default: {
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                int minSize = Math.min(screenWidth, screenHeight);

                View ltView = rootView;
                View parLt = ltView.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams params = parLt.getLayoutParams();
                params.width = screenWidth;
                params.height = screenHeight;
                parLt.setLayoutParams(params);

                TextView hrsTv = ltView.findViewById(R.id.hrs_tv);
                TextView minsTv = ltView.findViewById(R.id.mins_tv);
                TextView dateTv = ltView.findViewById(R.id.date_tv);
                TextView batTv = ltView.findViewById(R.id.battery_tv);
                View batView = ltView.findViewById(R.id.battery_iv);

                // On a 400 px face hours and minutes are 116 px, the date 30 px and the battery
                // text 28 px. The battery icon is `(int)(400 x 0.11)` = 44 px square.
                hrsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.29f);
                minsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.29f);
                dateTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.075f);
                batTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, minSize * 0.07f);

                int batSize = (int) (minSize * 0.11f);
                ViewGroup.LayoutParams batParams = batView.getLayoutParams();
                batParams.width = batSize;
                batParams.height = batSize;
                batView.setLayoutParams(batParams);

                updateIndicators();
                return;
            }
        }
    }

    /**
     * Colors the six-slot layout from the face preference. Key 32 styles the clock; key 33,
     * adjusted by `applyAmbientColor`, is the accent for tick marks, labels and the period card.
     * It then walks every slot of `createLayout`: `tickIndex` -1 slots have their views hidden and
     * resized from their presets, and the rest are handed to the `AdventureTick` view with their
     * tick position.
     */
    public void updateColors() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View ltView = this.rootView;

        AdventureTick tickView = ltView.findViewById(R.id.tick);
        TextView clockTv = ltView.findViewById(R.id.clock_tv);
        TextView dayTv = ltView.findViewById(R.id.day_tv);
        TextView batTv = ltView.findViewById(R.id.battery_tv);
        TextView dateTv = ltView.findViewById(R.id.date_tv);

        CardView perLt = ltView.findViewById(R.id.period_lt);
        CardView dayLt = ltView.findViewById(R.id.day_lt);
        CardView batLt = ltView.findViewById(R.id.battery_lt);
        CardView dateLt = ltView.findViewById(R.id.date_lt);
        View verSep = ltView.findViewById(R.id.vertical_sep);
        View horSep = ltView.findViewById(R.id.horizontal_sep);

        Preference pref = this.preference;
        applyTextPrefAlpha(clockTv, pref.getColor(32, null));

        // The accent is adjusted for ambient state once, and both it and the darker shade (blended
        // with black at 0.7) are derived from that value.
        int adjustedColor = applyAmbientColor(pref.getColor(33, null).getColor());
        // Darker shade of the accent for card backgrounds and separators
        int darkColor = ColorUtils.blendArgb(adjustedColor, Color.BLACK, 0.7f);

        if (ambient) {
            getAmbientBrightness();
        }

        tickView.paint.setColor(adjustedColor);
        tickView.invalidate();

        dayTv.setTextColor(adjustedColor);
        batTv.setTextColor(adjustedColor);
        dateTv.setTextColor(adjustedColor);

        perLt.setCardBackgroundColor(adjustedColor);
        dayLt.setCardBackgroundColor(darkColor);
        batLt.setCardBackgroundColor(darkColor);
        dateLt.setCardBackgroundColor(darkColor);
        verSep.setBackgroundColor(darkColor);
        horSep.setBackgroundColor(darkColor);

        boolean is24Hour = DateFormat.is24HourFormat(this.context);
        // 8 and 0 are `View.GONE` and `View.VISIBLE`, so the period card appears only in 12-hour
        // mode.
        int visibility = is24Hour ? 8 : 0;
        perLt.setVisibility(visibility);

        WrapperAdapter layout = createLayout();
        int[] keys = layout.getKeys();

        for (int key : keys) {
            if (activeColors.get(key) != null) {
                throw new ClassCastException();
            }

            HashMap stateMap = (HashMap) state;
            // Every layout key needs a `ComponentIds` in `state` and a `Preference` in `presets`.
            // A missing entry fails with a `NullPointerException` at the first field read.
            ComponentIds ids = (ComponentIds) stateMap.get(key);
            int pos = ids.tickIndex;
            Map presets = this.presets;

            if (pos == -1) {
                View compLt = ltView.findViewById(ids.layoutId);
                View titleTv = compLt.findViewById(ids.titleId);
                View largeTxtTv = compLt.findViewById(ids.textId);
                View progress = compLt.findViewById(ids.progressId);
                View iconView = compLt.findViewById(ids.iconId);
                View bigIconView = compLt.findViewById(ids.bigIconId);
                compLt.setVisibility(View.GONE);
                largeTxtTv.setVisibility(View.GONE);
                iconView.setVisibility(View.GONE);
                titleTv.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                bigIconView.setVisibility(View.GONE);

                Preference pres = (Preference) presets.get(key);
                View compLt2 = ltView.findViewById(ids.layoutId);
                CircularProgress prog2 = (CircularProgress) compLt2.findViewById(ids.progressId);
                TextView titleTv2 = (TextView) compLt2.findViewById(ids.titleId);
                TextView largeTxtTv2 = (TextView) compLt2.findViewById(ids.textId);
                ImageView iconView2 = (ImageView) compLt2.findViewById(ids.iconId);
                View bigIconView2 = compLt2.findViewById(ids.bigIconId);

                // Sizes are the shorter side times a factor times the preset percentage. On a 400
                // px face with key 9 at 50 the large text is 400 x 0.106 x 0.5 = 21.2 px, and with
                // key 7 at 50 the title is 14.8 px.
                int minSize = Math.min(screenWidth, screenHeight);
                float tSize = minSize * 0.074f;
                float lSize = minSize * 0.106f;
                int iconPercent = pres.getInt(5, 0);
                int titlePercent = pres.getInt(7, 0);
                int textPercent = pres.getInt(9, 0);
                float iconScale = iconPercent / 100.0f;
                float titleScale = titlePercent / 100.0f;
                float textScale = textPercent / 100.0f;

                ColorPref cv1 = pref.getColor(32, null);
                ColorPref cv2 = pref.getColor(33, null);

                float dpSize = minSize * 0.053f;
                int iconSize = (int) c_2.f(dpSize * iconScale);
                ViewGroup.LayoutParams iconParams = iconView2.getLayoutParams();
                iconParams.width = iconSize;
                iconParams.height = iconSize;

                float bigDp = minSize * 0.08f;
                int bigIconSize = (int) LayoutFactory.computeSize(iconView2, iconParams, bigDp, iconScale);
                ViewGroup.LayoutParams bigParams = bigIconView2.getLayoutParams();
                bigParams.width = bigIconSize;
                bigParams.height = bigIconSize;

                largeTxtTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, lSize * textScale);
                // Per-slot colors fall back to the face colors: keys 10 and 8 fall back to the key
                // 32 color for text and title, key 16 to the key 33 color for the progress ring.
                // The ring's track is that ring color blended with black at 0.8.
                largeTxtTv2.setTextColor(applyAmbientColor(pres.getColor(10, cv1).getColor()));

                titleTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, tSize * titleScale);
                titleTv2.setTextColor(applyAmbientColor(pres.getColor(8, cv1).getColor()));

                int adjustedProg = applyAmbientColor(pres.getColor(16, cv2).getColor());
                int darkProg = ColorUtils.blendArgb(adjustedProg, Color.BLACK, 0.8f);
                prog2.setColors(darkProg, adjustedProg);

                // The slot container side is 0.116 of the shorter side, 46.4 on a 400 px face
                // before `c_2.f`, and is applied through `setLayoutParams`.
                ViewGroup.LayoutParams compParams = compLt2.getLayoutParams();
                float sizeDp = minSize * 0.116f;
                int compSize = (int) c_2.f(sizeDp);
                compParams.width = compSize;
                compParams.height = compSize;
                compLt2.setLayoutParams(compParams);
            } else {
                AdventureTick tickView2 = (AdventureTick) ltView.findViewById(R.id.tick);
                int part = pos;
                int compId = key;
                ComponentIds ids2 = (ComponentIds) stateMap.get(key);

                if (activeColors.get(key) != null) {
                    throw new ClassCastException();
                }

                Preference pres2 = (Preference) presets.get(key);
                ColorPref indicatorColor = pref.getColor(32, null);
                ColorPref textColor1 = pres2.getColor(10, indicatorColor);

                applyAmbientTint(textColor1.getColor());
                ColorPref barTrackColor = pres2.getColor(6, indicatorColor);

                if (barTrackColor != null) {
                    int trackBase = barTrackColor.getColor();
                    new ColorPref(applyAmbientTint(trackBase), 0);
                }
                // Tick-based slots only pass their slot id and tick position (1 to 4) to the
                // `AdventureTick` view found at `R.id.tick`.
                tickView2.setComplication(compId, part);
            }
        }
    }

    /**
     * Places the text face's four views by the alignment in key 21 and colors them: key 33 for
     * day, date and period, key 32 for the time. Only gravity and one side margin per view are
     * set, and a key 21 value outside -8 to -5 leaves the existing layout params as they are.
     */
    public void updateLayout() {
        View ltView = this.rootView;
        NoPadTextView dayTv = ltView.findViewById(R.id.day_tv);
        NoPadTextView dateTv = ltView.findViewById(R.id.date_tv);
        NoPadTextView timeTv = ltView.findViewById(R.id.time_tv);
        NoPadTextView periodTv = ltView.findViewById(R.id.period_tv);

        int minSize = Math.min(screenWidth, screenHeight);
        int marginPx = (int) c_2.f(10.0f);
        // The start/end margin is 0.146467 of the shorter side when c_2.isScreenRound is true, about 58 px on
        // a 400 px face. Otherwise it is c_2.f(10).
        int padding = c_2.isScreenRound(this.context) ? (int) (minSize * 0.146467f) : marginPx;

        Preference pref = this.preference;
        int align = pref.getInt(21, 0);

        // -8 puts day and date at the start with time and period at the end. -7 moves only the day
        // to the end. -6 centers all four with no margin change. -5 puts all four at the start.
        switch (align) {
            case -8: {
                LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayTv.getLayoutParams();
                // With -8, day and date sit at the start, time and period at the end.
                dayParams.gravity = Gravity.START;
                dayParams.leftMargin = padding;

                LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateTv.getLayoutParams();
                dateParams.gravity = Gravity.START;
                dateParams.leftMargin = padding;

                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
                timeParams.gravity = Gravity.END;
                timeParams.rightMargin = padding;

                LinearLayout.LayoutParams periodParams = (LinearLayout.LayoutParams) periodTv.getLayoutParams();
                periodParams.gravity = Gravity.END;
                periodParams.rightMargin = padding;
                break;
            }
            case -7: {
                LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayTv.getLayoutParams();
                dayParams.gravity = Gravity.END;
                dayParams.rightMargin = padding;

                LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateTv.getLayoutParams();
                dateParams.gravity = Gravity.START;
                dateParams.leftMargin = padding;

                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
                timeParams.gravity = Gravity.END;
                timeParams.rightMargin = padding;

                LinearLayout.LayoutParams periodParams = (LinearLayout.LayoutParams) periodTv.getLayoutParams();
                periodParams.gravity = Gravity.END;
                periodParams.rightMargin = padding;
                break;
            }
            case -6: {
                LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayTv.getLayoutParams();
                dayParams.gravity = Gravity.CENTER;
                LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateTv.getLayoutParams();
                dateParams.gravity = Gravity.CENTER;
                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
                timeParams.gravity = Gravity.CENTER;
                LinearLayout.LayoutParams periodParams = (LinearLayout.LayoutParams) periodTv.getLayoutParams();
                periodParams.gravity = Gravity.CENTER;
                break;
            }
            case -5: {
                LinearLayout.LayoutParams dayParams = (LinearLayout.LayoutParams) dayTv.getLayoutParams();
                dayParams.gravity = Gravity.START;
                dayParams.leftMargin = padding;

                LinearLayout.LayoutParams dateParams = (LinearLayout.LayoutParams) dateTv.getLayoutParams();
                dateParams.gravity = Gravity.START;
                dateParams.leftMargin = padding;

                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) timeTv.getLayoutParams();
                timeParams.gravity = Gravity.START;
                timeParams.leftMargin = padding;

                LinearLayout.LayoutParams periodParams = (LinearLayout.LayoutParams) periodTv.getLayoutParams();
                periodParams.gravity = Gravity.START;
                periodParams.leftMargin = padding;
                break;
            }
            default: {
                break;
            }
        }

        applyTextPrefAlpha(dayTv, pref.getColor(33, null));
        applyTextPrefAlpha(dateTv, pref.getColor(33, null));
        applyTextPrefAlpha(periodTv, pref.getColor(33, null));
        applyTextPrefAlpha(timeTv, pref.getColor(32, null));
    }

    /**
     * Colors the one-slot layout: key 32 for hours and battery text, key 33 for minutes, date and
     * battery icon. A gradient key 33 is painted into a new icon bitmap instead of used as a tint.
     * Keys 34 and 40 then toggle the date and battery rows, and the loop hides and resizes slot
     * 233's views from its preset.
     */
    public void updateIndicators() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View ltView = this.rootView;

        TextView hrsTv = ltView.findViewById(R.id.hrs_tv);
        TextView minsTv = ltView.findViewById(R.id.mins_tv);
        TextView dateTv = ltView.findViewById(R.id.date_tv);
        View batLt = ltView.findViewById(R.id.battery_lt);
        ImageView batIv = ltView.findViewById(R.id.battery_iv);
        TextView batTv = ltView.findViewById(R.id.battery_tv);

        Preference pref = this.preference;
        applyTextPref(hrsTv, pref.getColor(32, null));
        applyTextPref(minsTv, pref.getColor(33, null));
        applyTextPref(dateTv, pref.getColor(33, null));
        applyTextPref(batTv, pref.getColor(32, null));

        ColorPref clr = pref.getColor(33, null);
        if (clr.getType() == 4) {
            // Gradient color: paint the gradient through the battery icon's shape
            Drawable drawable = batIv.getDrawable();
            // The gradient path needs the icon to hold a `BitmapDrawable`. Only the bitmap's alpha
            // acts as the mask, so the result is the same when the bitmap is the gradient image
            // written by an earlier call.
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The gradient line comes from the bitmap's width, height and the ColorPref
            // orientation. Each stop passes through `applyAmbientColor`, so ambient mode shifts
            // the gradient as it does solid colors.
            float[] points = c_2.gradientPoints(width, height, clr.getOrientation());

            int[] colors = clr.getColors();
            int colorCount = colors.length;
            int[] mappedColors = new int[colorCount];

            if (clr.getColors() != null) {
                for (int idx = 0; idx < colorCount; idx++) {
                    int baseColor = clr.getColors()[idx];
                    int color = applyAmbientColor(baseColor);
                    mappedColors[idx] = color;
                }
            }

            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            LinearGradient gradient = new LinearGradient(
                    points[0], points[1], points[2], points[3],
                    mappedColors, null, tileMode);

            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap resultBitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(resultBitmap);
            // The icon is drawn first so the `SRC_IN` rectangle keeps gradient pixels only where
            // the icon is opaque, leaving the rest transparent.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);

            Paint paint = new Paint();
            paint.setShader(gradient);

            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
            paint.setXfermode(xfermode);
            canvas.drawRect(0.0f, 0.0f, width, height, paint);

            // The filter set by the solid-color branch on an earlier call is cleared, otherwise it
            // would tint over the gradient bitmap.
            batIv.clearColorFilter();
            batIv.setImageBitmap(resultBitmap);
        } else {
            int color = clr.getColor();
            // A solid color only tints the current icon drawable through a color filter.
            batIv.setColorFilter(applyAmbientColor(color));
        }

        int dateVis = pref.getInt(34, 0);
        // -10 shows a row. Any other value, including 0 for a missing key, hides it with `GONE`.
        dateTv.setVisibility(dateVis == -10 ? View.VISIBLE : View.GONE);
        int batVis = pref.getInt(40, 0);
        batLt.setVisibility(batVis == -10 ? View.VISIBLE : View.GONE);

        WrapperAdapter layout = createLayout();
        int[] keys = layout.getKeys();

        for (int key : keys) {
            HashMap stateMap = (HashMap) state;
            ComponentIds ids = (ComponentIds) stateMap.get(key);
            int minSize = Math.min(screenWidth, screenHeight);
            if (activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View compLt = ltView.findViewById(ids.layoutId);
            View largeTxtTv = compLt.findViewById(ids.textId);
            View titleTv = compLt.findViewById(ids.titleId);
            ImageView iconIv = (ImageView) compLt.findViewById(ids.iconId);
            compLt.setVisibility(View.GONE);
            largeTxtTv.setVisibility(View.GONE);
            iconIv.setVisibility(View.GONE);
            titleTv.setVisibility(View.GONE);
            Preference pres = (Preference) presets.get(key);
            TextView largeTxtTv2 = (TextView) ltView.findViewById(ids.textId);
            TextView titleTv2 = (TextView) ltView.findViewById(ids.titleId);
            View iconIv2 = ltView.findViewById(ids.iconId);
            int large = largeTxtTv2.getVisibility();
            int visibility1;
            // `visibility1` is 0 only when neither the large-text view nor the title view is
            // `VISIBLE` (value 0). That case selects the bigger icon factor below.
            if (large != 0 && titleTv2.getVisibility() != 0) {
                visibility1 = 0;
            } else {
                visibility1 = 1;
            }
            // Icon is drawn larger when neither text nor title is visible
            float fontFactor = visibility1 != 0 ? 0.07f : 0.11f;
            // On a 400 px face the icon base is 44 px when both text views are hidden and 28 px
            // otherwise. It is then scaled by the key 7 title percentage, so 50 gives 22 or 14
            // before `c_2.f`.
            float dp = minSize * fontFactor;
            float titleFontSize = minSize * 0.085f;
            float textFontSize = minSize * 0.135f;
            int titlePercent = pres.getInt(7, 0);
            int textPercent = pres.getInt(9, 0);
            float titleScale = titlePercent / 100.0f;
            float textScale = textPercent / 100.0f;
            int iconSize = (int) c_2.f(dp * titleScale);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) iconIv2.getLayoutParams();
            iconParams.width = iconSize;
            iconParams.height = iconSize;
            iconIv2.setLayoutParams(iconParams);
            // The text color comes from `resolveColor` over face key 32 and preset key 10. The
            // title uses preset key 8, falling back to the key 32 color blended with black at 0.6.
            int base = LayoutFactory.resolveColor(pref, 32, null, pres, 10);
            int baseColor = applyAmbientTint(base);
            // With key 9 at 50 on a 400 px face the large text is 400 x 0.135 x 0.5 = 27 px. The
            // title is 34 px times the key 7 percentage.
            largeTxtTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize * textScale);
            largeTxtTv2.setTextColor(baseColor);
            titleTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontSize * titleScale);
            ColorPref titleFallback = new ColorPref(ColorUtils.blendArgb(pref.getColor(32, null).getColor(), Color.BLACK, 0.6f), 0);
            int titleColor = applyAmbientTint(pres.getColor(8, titleFallback).getColor());

            titleTv2.setTextColor(titleColor);
        }
    }
}
