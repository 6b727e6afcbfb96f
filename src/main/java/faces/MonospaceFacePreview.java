/*
 * Renders a monospaced digital face from an inflated layout. Hours and minutes each appear once at
 * full size and again as three smaller half-clipped copies in accent shades, with two complication
 * slots, keys 164 and 165, at the left and right. The constructor registers view ids for both
 * slots and inflates the layout. setScreenSize derives every text size and clip offset from the
 * screen and a percentage preference, refreshDisplay applies colors and slot sizes, and draw
 * writes the current time, then measures, lays out and paints the view onto the canvas. setAmbient
 * re-tints and animates the layout's scale with one reused animator, and the id map, layout spec
 * and presets all share the slot keys refreshDisplay walks.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.graphics.ColorUtils;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.CircularProgress;
import com.pelmetec.watchfaces.commons.views.HalfTextView;
import billing.ComponentIds;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import util.LayoutFactory;
import text.CharClass;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;

public final class MonospaceFacePreview extends WatchFaceRenderer {
    /**
     * Size of the full-size hour and minute views; starts at 50 and is replaced in setScreenSize.
     */
    public float hourTextSize;
    /**
     * Sizes of the three stacked copies, largest first; setScreenSize recomputes them as 92%, 84%
     * and 76% of hourTextSize.
     */
    public float hourTextSize1;
    public float hourTextSize2;
    public float hourTextSize3;
    /**
     * Maps a slot key to the ComponentIds holding that slot's view ids; refreshDisplay looks up
     * every layout key here and casts the raw value back.
     */
    public final HashMap complicationViews = new HashMap();
    /**
     * One animator shared by all ambient transitions; setAmbient strips its listeners and cancels
     * it before each new run.
     */
    public final ValueAnimator fadeAnimator = new ValueAnimator();
    /**
     * Root of the inflated face; it has no parent, so draw measures and lays it out itself. It
     * stays null when no context was given.
     */
    public View faceView;

    public MonospaceFacePreview(Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        super(context, preference, map, previewCallback);
        this.hourTextSize3 = 38.0f;
        this.hourTextSize2 = 42.0f;
        this.hourTextSize1 = 46.0f;
        this.hourTextSize = 50.0f;
        this.displayName = "Monospace Face";
        this.previewIconId = R.drawable.preview_monospace_face;
        this.activeMode = 2;
        this.ambientMode = 3;
        // Without a context, nothing is inflated and faceView stays null, so methods that touch
        // the views need an instance built with a context.
        if (context != null) {
            ComponentIds componentIds = new ComponentIds();
            componentIds.layoutId = R.id.comp_lt_1;
            componentIds.textId = R.id.comp_text_1;
            componentIds.titleId = R.id.comp_title_1;
            componentIds.iconId = R.id.comp_icon_1;
            componentIds.bigIconId = R.id.comp_big_icon_1;
            componentIds.progressId = R.id.comp_progress_1;
            // The returned object is filled with the second slot's ids and stored under 165 below.
            ComponentIds componentIds2 = LayoutFactory.putComponentIds(164, this.complicationViews, componentIds);
            componentIds2.layoutId = R.id.comp_lt_2;
            componentIds2.textId = R.id.comp_text_2;
            componentIds2.titleId = R.id.comp_title_2;
            componentIds2.iconId = R.id.comp_icon_2;
            componentIds2.bigIconId = R.id.comp_big_icon_2;
            componentIds2.progressId = R.id.comp_progress_2;
            this.complicationViews.put(165, componentIds2);
            this.faceView = LayoutFactory.inflaterWithDuration(this.fadeAnimator, 500L, context).inflate(R.layout.monospace_face_lt, null);
            // Runs right after inflation so the views start with the preference colors and slot
            // sizes.
            refreshDisplay();
        }
    }

    @Override
    public final WrapperAdapter createLayout() {
        WrapperAdapter faceSpec = new WrapperAdapter(28);
        // Slot bounds as fractions of the face: 0.12 to 0.28 horizontally and 0.42 to 0.58
        // vertically, a 0.16 square centered at mid-height on the left.
        RectF rectF = new RectF(0.120000005f, 0.42000002f, 0.28f, 0.58f);
        TypedDispatcher layoutSpec = new TypedDispatcher(29);
        layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512, 1024}, 3));
        layoutSpec.putEntry(16, new CharClass());
        layoutSpec.putEntry(6, new CharClass());
        layoutSpec.putEntry(5, new CharClass(25, 75));
        layoutSpec.putEntry(8, new CharClass());
        layoutSpec.putEntry(7, new CharClass(25, 75));
        layoutSpec.putEntry(10, new CharClass());
        LayoutFactory.putRange(25, 75, layoutSpec, 9);
        // The same layoutSpec instance is registered for both slots, so they offer identical
        // options.
        faceSpec.putEntry(164, rectF, layoutSpec);
        // Mirror of the left slot: 1 − 0.28 = 0.72 and 1 − 0.12 = 0.88, with the same vertical
        // span.
        RectF rectF2 = new RectF(0.72f, 0.42000002f, 0.88f, 0.58f);
        new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
        faceSpec.putEntry(165, rectF2, layoutSpec);
        return faceSpec;
    }

    @Override
    public final HashMap createPresets() {
        HashMap presets = new HashMap();
        Preference preset = LayoutFactory.createPreference(11, 1920, 5, 50);
        // refreshDisplay divides keys 7 and 9 by 100, so 50 gives 0.5 scales: titles at 7.5 and
        // texts at 11.
        preset.putInt(7, 50);
        preset.putInt(9, 50);
        // setScreenSize reads key 20 as a percentage of the shorter screen side for the hour size.
        preset.putInt(20, 25);
        preset.putColor(12, new ColorPref("#EC956B"));
        preset.putColor(29, new ColorPref("#FFCF7C"));
        // One preset object is passed for both 164 and 165, so the two slots start with the same
        // settings.
        LayoutFactory.putPresets(164, presets, preset, 165, preset);
        return presets;
    }

    @Override
    public final Preference createDefaultPreference() {
        Preference preference = new Preference();
        preference.putColor(12, new ColorPref("#EC956B"));
        preference.putColor(29, new ColorPref("#FFCF7C"));
        preference.putInt(20, 25);
        preference.putColor(16, new ColorPref("#EC956B"));
        preference.putColor(6, new ColorPref("#FFCF7C"));
        preference.putColor(8, new ColorPref(-3355444, 0));
        preference.putColor(10, new ColorPref(-3355444, 0));
        return preference;
    }

    @Override
    public final TypedDispatcher createSlots() {
        TypedDispatcher layoutSpec = new TypedDispatcher(29);
        // Keys 12 and 29 share this one instance, while the other keys each get their own.
        CharClass valueRange = new CharClass();
        layoutSpec.putEntry(12, valueRange);
        layoutSpec.putEntry(29, valueRange);
        layoutSpec.putEntry(20, new CharClass(20, 30));
        layoutSpec.putEntry(16, new CharClass());
        layoutSpec.putEntry(6, new CharClass());
        layoutSpec.putEntry(8, new CharClass());
        layoutSpec.putEntry(10, new CharClass());
        return layoutSpec;
    }

    @Override
    public final void setAmbient(boolean z) {
        super.setAmbient(z);
        // Reapplies every color through applyAmbientTint after the switch, before the scale
        // animation starts.
        refreshDisplay();
        ValueAnimator valueAnimator = this.fadeAnimator;
        // Listeners go first, then cancel: Android calls onAnimationCancel and onAnimationEnd
        // inside cancel(), so removing them first keeps the previous run's listeners from firing
        // for the interrupted animation.
        valueAnimator.removeAllListeners();
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.cancel();
        View parentLayout = this.faceView.findViewById(R.id.parent_lt);
        // Starts from the current scale, so an interrupted transition continues from where it
        // stopped; ambient shrinks to 0.95 and active returns to 1.0.
        valueAnimator.setFloatValues(parentLayout.getScaleX(), z ? 0.95f : 1.0f);
        valueAnimator.addListener(new AnimEndListener(this, z, 24));
        valueAnimator.addUpdateListener(new ScaleAnimListener(14, parentLayout));
        valueAnimator.start();
    }

    @Override
    public final void reset() {
        super.reset();
        ValueAnimator valueAnimator = this.fadeAnimator;
        // Only start and end listeners are removed here; update listeners stay attached until
        // setAmbient clears them.
        valueAnimator.removeAllListeners();
        valueAnimator.cancel();
    }

    @Override
    public final void draw(Canvas canvas, Rect rect) {
        Calendar calendar = this.calendar;
        // Time is re-read on every draw, so each frame shows the current hour and minute.
        calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.faceView;
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.hrs_tv_1);
        TextView textView3 = (TextView) view.findViewById(R.id.hrs_tv_2);
        TextView textView4 = (TextView) view.findViewById(R.id.hrs_tv_3);
        TextView textView5 = (TextView) view.findViewById(R.id.mins_tv);
        TextView textView6 = (TextView) view.findViewById(R.id.mins_tv_1);
        TextView textView7 = (TextView) view.findViewById(R.id.mins_tv_2);
        TextView textView8 = (TextView) view.findViewById(R.id.mins_tv_3);
        // The hour pattern follows the 24-hour system setting: at 14:05 this gives "14", or "02"
        // with "hh"; the minutes give "05".
        CharSequence hoursText = DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH" : "hh", calendar);
        CharSequence minutesText = DateFormat.format("mm", calendar);
        // All four hour views and all four minute views show the same text; only their size, clip
        // offset and color differ.
        textView.setText(hoursText);
        textView2.setText(hoursText);
        textView3.setText(hoursText);
        textView4.setText(hoursText);
        textView5.setText(minutesText);
        textView6.setText(minutesText);
        textView7.setText(minutesText);
        textView8.setText(minutesText);
        // EXACTLY specs force the face to the rect's size, and layout then places it at the rect's
        // offset. Both are needed because no parent ever measures this detached view.
        view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
        view.draw(canvas);
    }

    @Override
    public final void setScreenSize(int i, int i2) {
        this.screenWidth = i;
        this.screenHeight = i2;
        View view = this.faceView;
        // The parent layout is forced to the full screen size before the text sizes are derived.
        View parentLayout = view.findViewById(R.id.parent_lt);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
        layoutParams.width = i;
        layoutParams.height = i2;
        parentLayout.setLayoutParams(layoutParams);
        // The shorter side keeps the text proportional on non-square screens.
        int min = Math.min(i, i2);
        // Example: a shorter side of 400 with key 20 at 25 gives 100 before c_2.D is applied. If
        // the result is 100, the tiers are 92, 84 and 76.
        float size = com.bumptech.glide.c_2.D(this.preference.getInt(20, 0) * min / 100.0f);
        this.hourTextSize = size;
        float size1 = this.hourTextSize1 = size - 0.08f * size;
        this.hourTextSize2 = size - 0.16f * size;
        this.hourTextSize3 = size - size * 0.24f;
        // Clip offsets are 10%, 18% and 24% of each tier's size, giving 9.2, 15.12 and 18.24 in
        // the example before c_2.f.
        float clipOffset1 = com.bumptech.glide.c_2.f(size1 * 0.1f);
        float clipOffset2 = com.bumptech.glide.c_2.f(this.hourTextSize2 * 0.18f);
        float clipOffset3 = com.bumptech.glide.c_2.f(this.hourTextSize3 * 0.24f);
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        HalfTextView halfTextView = (HalfTextView) view.findViewById(R.id.hrs_tv_1);
        HalfTextView halfTextView2 = (HalfTextView) view.findViewById(R.id.hrs_tv_2);
        HalfTextView halfTextView3 = (HalfTextView) view.findViewById(R.id.hrs_tv_3);
        TextView textView2 = (TextView) view.findViewById(R.id.mins_tv);
        HalfTextView halfTextView4 = (HalfTextView) view.findViewById(R.id.mins_tv_1);
        HalfTextView halfTextView5 = (HalfTextView) view.findViewById(R.id.mins_tv_2);
        HalfTextView halfTextView6 = (HalfTextView) view.findViewById(R.id.mins_tv_3);
        // Hour and minute columns get identical sizes and offsets, so they stay aligned row for
        // row.
        textView.setTextSize(this.hourTextSize);
        halfTextView.setTextSize(this.hourTextSize1);
        halfTextView2.setTextSize(this.hourTextSize2);
        halfTextView3.setTextSize(this.hourTextSize3);
        textView2.setTextSize(this.hourTextSize);
        halfTextView4.setTextSize(this.hourTextSize1);
        halfTextView5.setTextSize(this.hourTextSize2);
        halfTextView6.setTextSize(this.hourTextSize3);
        halfTextView.setClipOffset(clipOffset1);
        halfTextView2.setClipOffset(clipOffset2);
        halfTextView3.setClipOffset(clipOffset3);
        halfTextView4.setClipOffset(clipOffset1);
        halfTextView5.setClipOffset(clipOffset2);
        halfTextView6.setClipOffset(clipOffset3);
        // Recomputes colors and slot sizes after the resize.
        refreshDisplay();
    }

    public final void refreshDisplay() {
        // Stamps the calendar with the current time; this method sets colors and slot views but no
        // text.
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.faceView;
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.hrs_tv_1);
        TextView textView3 = (TextView) view.findViewById(R.id.hrs_tv_2);
        TextView textView4 = (TextView) view.findViewById(R.id.hrs_tv_3);
        TextView textView5 = (TextView) view.findViewById(R.id.mins_tv);
        TextView textView6 = (TextView) view.findViewById(R.id.mins_tv_1);
        TextView textView7 = (TextView) view.findViewById(R.id.mins_tv_2);
        TextView textView8 = (TextView) view.findViewById(R.id.mins_tv_3);
        Preference preference = this.preference;
        // Key 12 colors only the two full-size views; key 29 is the base for all six stacked
        // copies.
        int mainColor = applyAmbientTint(preference.getColor(12, null).getColorInt());
        textView.setTextColor(mainColor);
        textView5.setTextColor(mainColor);
        int accentColor = applyAmbientTint(preference.getColor(29, null).getColorInt());
        // The accent is blended with black at 0.2, 0.5 and 0.7, one ratio per stacked tier, and
        // hours and minutes share the same tier colors.
        int shade1 = ColorUtils.blendArgb(accentColor, Color.BLACK, 0.2f);
        int shade2 = ColorUtils.blendArgb(accentColor, Color.BLACK, 0.5f);
        int shade3 = ColorUtils.blendArgb(accentColor, Color.BLACK, 0.7f);
        textView2.setTextColor(shade1);
        textView3.setTextColor(shade2);
        textView4.setTextColor(shade3);
        textView6.setTextColor(shade1);
        textView7.setTextColor(shade2);
        textView8.setTextColor(shade3);
        // createLayout builds a fresh spec on each refresh just to read its keys, 164 and 165.
        for (int key : createLayout().getKeys()) {
            ComponentIds componentIds = (ComponentIds) this.complicationViews.get(key);
            // a stored entry for this slot is not of a usable type
            if (this.activeColors.get(key) != null) {
                // Any non-null entry aborts the whole refresh here, leaving this slot and any
                // later ones unconfigured.
                throw new ClassCastException();
            }
            View slotView = view.findViewById(componentIds.layoutId);
            TextView textView9 = (TextView) slotView.findViewById(componentIds.titleId);
            TextView textView10 = (TextView) slotView.findViewById(componentIds.textId);
            CircularProgress circularProgress = (CircularProgress) slotView.findViewById(componentIds.progressId);
            ImageView imageView = (ImageView) slotView.findViewById(componentIds.iconId);
            ImageView imageView2 = (ImageView) slotView.findViewById(componentIds.bigIconId);
            // The slot container and all its parts are hidden; nothing in this method makes them
            // visible again.
            slotView.setVisibility(View.GONE);
            textView9.setVisibility(View.GONE);
            circularProgress.setVisibility(View.GONE);
            textView10.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            imageView2.setVisibility(View.GONE);
            // Per-slot preset from createPresets. A key with no preset leaves preference2 null,
            // and the getInt calls below then fail.
            Preference preference2 = (Preference) this.presets.get(key);
            CircularProgress circularProgress2 = (CircularProgress) view.findViewById(componentIds.progressId);
            TextView textView11 = (TextView) view.findViewById(componentIds.titleId);
            TextView textView12 = (TextView) view.findViewById(componentIds.textId);
            ImageView imageView3 = (ImageView) view.findViewById(componentIds.iconId);
            ImageView imageView4 = (ImageView) view.findViewById(componentIds.bigIconId);
            // Keys 5, 7 and 9 are percentages turned into scales, so 50 becomes 0.5.
            float iconScale = preference2.getInt(5, 0) / 100.0f;
            float titleScale = preference2.getInt(7, 0) / 100.0f;
            float textScale = preference2.getInt(9, 0) / 100.0f;
            // The base icon side is 25 times the scale: 12.5 at 0.5, before c_2.f.
            int iconSize = (int) com.bumptech.glide.c_2.f(25.0f * iconScale);
            ViewGroup.LayoutParams layoutParams = imageView3.getLayoutParams();
            layoutParams.width = iconSize;
            layoutParams.height = iconSize;
            // The returned value becomes the big icon's square side, with 35 passed as its base.
            int bigIconSize = (int) LayoutFactory.applySize(imageView3, layoutParams, iconScale, 35.0f);
            ViewGroup.LayoutParams layoutParams2 = imageView4.getLayoutParams();
            layoutParams2.width = bigIconSize;
            layoutParams2.height = bigIconSize;
            imageView4.setLayoutParams(layoutParams2);
            // Text size is 22 × scale and title size 15 × scale, which gives 11 and 7.5 at 0.5.
            textView12.setTextSize(textScale * 22.0f);
            // Each color is resolved from the face preference and the slot preset under the same
            // key, then passed through applyAmbientTint.
            textView12.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 10, null, preference2, 10)));
            textView11.setTextSize(titleScale * 15.0f);
            textView11.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 8, null, preference2, 8)));
            int progressColor = applyAmbientTint(LayoutFactory.resolveColor(preference, 16, null, preference2, 16));
            // The progress view gets two colors: the resolved color blended 0.9 with the constant
            // -12303292, then the resolved color itself.
            circularProgress2.setColors(ColorUtils.blendArgb(progressColor, -12303292, 0.9f), progressColor);
        }
    }
}
