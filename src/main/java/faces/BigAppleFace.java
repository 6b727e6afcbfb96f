/*
 * Shows the time in an hours view and a minutes view inside an inflated layout, which is drawn
 * into the watch canvas on each frame. The constructor inflates the layout into face.
 * setScreenSize sizes the text and the container from the screen and the preferences. draw writes
 * the current time, then measures, lays out and draws the view. setAmbient animates the
 * container's scale with the shared scaleAnimator. refreshTime, called from the constructor,
 * setAmbient and setScreenSize, applies outlines and colors from the preference store.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;

import com.bumptech.glide.c_2;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.NoPadTextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import text.CharClass;

import util.LayoutFactory;

public final class BigAppleFace extends WatchFaceRenderer {
    /**
     * One animator is reused for every ambient switch, so setAmbient and reset strip its listeners
     * before restarting or cancelling it.
     */
    public final ValueAnimator scaleAnimator = new ValueAnimator();
    public float textSize = 50;
    public View face;

    public BigAppleFace(final Context ctx,
                        final Preference prefs,
                        final Map presets,
                        final PreviewCallback cb) {
        super(ctx, prefs, presets, cb);
        displayName = "Big Apple Face";
        previewIconId = R.drawable.preview_big_apple_face;
        activeMode = 2;
        ambientMode = 3;
        // FaceFactory.getCachedFace builds faces with a null context and takes this path. The
        // layout is not inflated and face stays null, so methods that look up views in face need
        // an instance built with a context.
        if (ctx == null) return;
        face = LayoutFactory.getInflater(scaleAnimator, 300L, ctx).inflate(R.layout.big_apple_face_lt, null);
        refreshTime();
    }

    public void refreshTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        NoPadTextView hrsTv = face.findViewById(R.id.hrs_tv);
        NoPadTextView minsTv = face.findViewById(R.id.mins_tv);
        if (ambient) {
            hrsTv.setOutline(true);
            minsTv.setOutline(true);
        } else {
            // outline style: -5 none, -6 both, -7 minutes only, -8 hours only
            final int outlinePref = preference.getInt(21, 0);
            // A stored value outside -5 to -8 matches no case and leaves both outlines as they
            // were. This includes the fallback 0 when key 21 is absent.
            switch (outlinePref) {
                case -5:
                    hrsTv.setOutline(false);
                    minsTv.setOutline(false);
                    break;
                case -8:
                    hrsTv.setOutline(true);
                    minsTv.setOutline(false);
                    break;
                case -7:
                    hrsTv.setOutline(false);
                    minsTv.setOutline(true);
                    break;
                case -6:
                    hrsTv.setOutline(true);
                    minsTv.setOutline(true);
                    break;
            }
        }
        // Hours take color preference 1 and minutes preference 2. New colors appear at the next
        // ambient switch or screen size change, since draw does not call this.
        applyTextPrefAlpha(hrsTv, preference.getColorPref(1, null));
        applyTextPrefAlpha(minsTv, preference.getColorPref(2, null));
    }

    @Override
    public void reset() {
        super.reset();
        // Listeners are removed before cancel because cancel notifies registered listeners.
        // Otherwise the end listener added in setAmbient would still run after a reset.
        scaleAnimator.removeAllListeners();
        scaleAnimator.cancel();
    }

    @Override
    public WrapperAdapter createLayout() {
        return new WrapperAdapter(28);
    }

    @Override
    public HashMap createPresets() {
        return new HashMap<>();
    }

    @Override
    public Preference createDefaultPreference() {
        Preference p = LayoutFactory.createPreference(21, -5);
        p.putColorPref(1, new ColorPref(Color.parseColor("#FFF176"), 0));
        p.putColorPref(2, new ColorPref(Color.parseColor("#FFD1B9"), 0));
        // Key 20 is the text size as a percent of the base size computed in setScreenSize, so 93
        // gives 93% of it.
        p.putInt(20, 93);
        return p;
    }

    @Override
    public TypedDispatcher createSlots() {
        TypedDispatcher slots = new TypedDispatcher(29);
        slots.putEntry(21, new CharClass(new int[]{
                -5,
                -6,
                -7,
                -8
        }, 2));
        CharClass colorRange = new CharClass();
        colorRange.colors = new int[]{1, 4};
        // Keys 1 and 2 share one CharClass instance, so a change made through either key shows for
        // both.
        slots.putEntry(1, colorRange);
        slots.putEntry(2, colorRange);
        LayoutFactory.putRange(70, 150, slots, 20);
        return slots;
    }

    @Override
    public void setAmbient(boolean inAmbient) {
        super.setAmbient(inAmbient);
        refreshTime();
        // Both listener kinds are cleared before new ones are added. Otherwise each switch would
        // stack another update listener on the same animator.
        scaleAnimator.removeAllListeners();
        scaleAnimator.removeAllUpdateListeners();
        scaleAnimator.cancel();
        final View liner = face.findViewById(R.id.parent_lt);

        // Starting from the current scale keeps an interrupted animation from jumping. If it is
        // cancelled at 0.97 on its way to 0.95 and the watch turns active, it runs from 0.97 to
        // 1.0.
        float startValue = liner.getScaleX();
        float endValue = inAmbient ? 0.95f : 1.0f;

        scaleAnimator.setFloatValues(startValue, endValue);
        scaleAnimator.addUpdateListener(new ScaleAnimListener(2, liner));
        scaleAnimator.addListener(new AnimEndListener(this, inAmbient, 4));
        scaleAnimator.start();
    }

    @Override
    public void draw(final Canvas canvas, final Rect bounds) {
        long nowMs = System.currentTimeMillis();
        Calendar cal = calendar;
        cal.setTimeInMillis(nowMs);
        View face = this.face;
        TextView hrsTv = face.findViewById(R.id.hrs_tv);
        TextView minsTv = face.findViewById(R.id.mins_tv);
        // The hour format follows the device setting: at 15:07 the hours read 15 in 24-hour mode
        // and 03 otherwise.
        CharSequence hrsFmt = DateFormat.is24HourFormat(context) ? "HH" : "hh";
        hrsTv.setText(DateFormat.format(hrsFmt, cal));
        minsTv.setText(DateFormat.format("mm", cal));

        // New text can change the views' widths, so the view is measured at exactly the bounds
        // size and laid out there before every draw.
        face.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
        face.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
        face.draw(canvas);
    }

    @Override
    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        int minDim = Math.min(width, height);
        int margin = (int) c_2.f(10.0f);
        // On a round screen the margin is a share of the smaller side. For 400 by 400 it is
        // (int)(400 × 0.146467) = 58, so c_2.D receives 400 − 58 × 2.5 = 255.
        if (c_2.isScreenRound(context)) margin = (int) (minDim * 0.146467f);
        textSize = c_2.D((float) minDim - ((float) margin * 2.5f)) - 6;
        Preference prefs = preference;
        // Dividing by 100.0f keeps this float math. The default 93 scales the size by 0.93, and a
        // missing key (0) gives a text size of 0.
        textSize *= prefs.getInt(20, 0) / 100.0f;
        View face = this.face;
        TextView hrsTv = face.findViewById(R.id.hrs_tv);
        TextView minsTv = face.findViewById(R.id.mins_tv);
        hrsTv.setTextSize(textSize);
        minsTv.setTextSize(textSize);
        applyTextPrefAlpha(hrsTv, prefs.getColorPref(1, null));
        applyTextPrefAlpha(minsTv, prefs.getColorPref(2, null));
        View liner = face.findViewById(R.id.parent_lt);
        ViewGroup.LayoutParams params = liner.getLayoutParams();
        params.height = height;
        params.width = width;
        liner.setLayoutParams(params);
        liner.setPadding(0, 0, margin, 0);
        refreshTime();
    }
}
