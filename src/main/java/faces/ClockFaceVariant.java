/*
 * Renders one of seven watch faces from a single class, with the int variant choosing the branch
 * in every method: variant 0 reaches the Big Pixel-2 face through the constructor's default branch
 * and case 0 elsewhere, and variant 6 reaches the concentric face through case 6 in the
 * constructor and the default branch elsewhere. The constructor fills in a default Preference when
 * none is given, inflates the face's layout into rootView and pushes the preference colors into
 * its views. setScreenSize then sizes those views and stores screenWidth and screenHeight, which
 * setAmbient reads as targets when it animates the face between its active and ambient looks with
 * the one shared animator. draw writes the current time into calendar, hands it to the face's
 * clock views, and measures, lays out and draws rootView into the given bounds. setAmbient, draw,
 * setScreenSize and the update and layout helpers all dereference rootView, so they need an
 * instance built with a non-null Context.
 */
package faces;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.BigPixel2Clock;
import com.pelmetec.watchfaces.commons.views.ConcentricClock;
import com.pelmetec.watchfaces.commons.views.FlipClock;
import com.pelmetec.watchfaces.commons.views.NikeAnalogClock;
import com.pelmetec.watchfaces.commons.views.NoPadTextView;

import animation.LayoutUpdateListener;
import app.graphics.ColorUtils;
import util.LayoutFactory;
import text.CharClass;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/** Seven clock faces in one renderer, chosen by variant. */
public final class ClockFaceVariant extends WatchFaceRenderer {

    /**
     * Chooses the face; every switch in this class reads it, and being final it cannot change
     * after construction. Any override that runs during the base constructor sees it as 0, the
     * default for an unassigned int field.
     */
    public final int variant;
    /**
     * One animator for all ambient transitions. Each setAmbient call strips its listeners and
     * cancels it before reuse, and reset does the same, so at most one transition runs at a time.
     * The constructor also hands it to LayoutFactory.prepareInflater, with 300L for the two flip
     * faces and 500L for the others.
     */
    public final ValueAnimator animator;
    /**
     * Stays null when the constructor gets a null Context, because inflation happens only inside
     * the ctx != null checks.
     */
    public View  rootView;

    public ClockFaceVariant(int variant, Context ctx, Preference pref,
                            Map presets,
                            PreviewCallback previewCallback) {
        super(ctx, pref, presets, previewCallback);
        this.variant = variant;
        // The base constructor built the defaults before the variant was set.
        if (pref == null) this.preference = createDefaultPreference();
        // As with the preference, a null presets map is replaced after super returns;
        // createPresets yields a new empty HashMap for every variant.
        if (presets == null) this.presets = createPresets();
        // Must be assigned before the switch, because every branch passes it to
        // LayoutFactory.prepareInflater.
        this.animator = new ValueAnimator();
        // Each branch sets the face's name, preview drawable and two mode codes. When a Context is
        // present, it then inflates the layout and applies the preference through that face's
        // update method, which relies on this.preference already being filled by the null check
        // above.
        switch (variant) {
            case 1:
                displayName   = "Big Pixel Face";
                previewIconId = R.drawable.preview_big_pixel_face;
                // The two Big Pixel faces take activeMode 2 and the other five take 0; every face
                // takes ambientMode 3.
                activeMode    = 2;  ambientMode = 3;
                if (ctx != null) {
                    // The layout is inflated with a null parent, so no container measures it; draw
                    // measures and lays it out itself on each frame.
                    rootView = LayoutFactory.prepareInflater(animator, 500L, ctx)
                            .inflate(R.layout.big_pixel_face_lt, null);
                    // Applies the font weight and the key 1 and key 2 text colors right after
                    // inflation, before any screen size is known.
                    updateTextWeight();
                }
                break;
            case 2:
                displayName   = "Flip Clock Face";
                previewIconId = R.drawable.preview_flipclock_face;
                activeMode    = 0;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 300L, ctx)
                            .inflate(R.layout.flip_clock_face_lt, null);
                    // setScreenSize runs the same update again after sizing the flip views, so the
                    // style set here is reapplied once sizes exist.
                    updateFlipClocks();
                }
                break;
            case 3:
                displayName   = "Futura Analog Face";
                previewIconId = R.drawable.preview_futuraa_face;
                activeMode    = 0;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 500L, ctx)
                            .inflate(R.layout.futura_analog_face_lt, null);
                    updateNikeClock();
                }
                break;
            case 4:
                displayName   = "Horizontal Flip Clock Face";
                previewIconId = R.drawable.preview_flipclockh_face;
                activeMode    = 0;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 300L, ctx)
                            .inflate(R.layout.flip_clock_h_face_lt, null);
                    updateHorizontalFlipClocks();
                }
                break;
            case 5:
                displayName   = "NewYork Analog Face";
                previewIconId = R.drawable.preview_newyorka_face;
                activeMode    = 0;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 500L, ctx)
                            .inflate(R.layout.newyork_analog_face_lt, null);
                    updateNewYorkClock();
                }
                break;
            case 6:
                displayName   = "Pixel Concentric Face";
                previewIconId = R.drawable.preview_pixel_concentric_face;
                activeMode    = 0;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 500L, ctx)
                            .inflate(R.layout.pixel_concentric_face_lt, null);
                    updateConcentricClock();
                }
                break;
            default:
                displayName   = "Big Pixel-2 Face";
                previewIconId = R.drawable.preview_big_pixel2_face;
                activeMode    = 2;  ambientMode = 3;
                if (ctx != null) {
                    rootView = LayoutFactory.prepareInflater(animator, 500L, ctx)
                            .inflate(R.layout.big_pixel2_face_lt, null);
                    updateBigPixelClock();
                }
                break;
        }
    }

    /**
     * Every branch calls super.reset() and then clears and cancels the animator. Only the flip
     * faces (variants 2 and 4) also release their two FlipClock views, and each view is skipped
     * when findViewById returns null.
     */
    @Override
    public final void reset() {
        switch (variant) {
            case 0:
                super.reset();
                // Listeners are removed before cancel() because ValueAnimator.cancel() notifies
                // attached listeners through onAnimationCancel and onAnimationEnd; removing them
                // first keeps the end callback from running. Update listeners are not removed
                // here.
                animator.removeAllListeners();
                animator.cancel();
                break;
            case 1:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                break;
            case 2:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                View v2 = rootView;
                FlipClock hv2 = v2.findViewById(R.id.hrs_flip);
                FlipClock mv2 = v2.findViewById(R.id.mins_flip);
                if (hv2 != null) hv2.release();
                if (mv2 != null) mv2.release();
                break;
            case 3:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                break;
            case 4:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                View v4 = rootView;
                FlipClock h4 = v4.findViewById(R.id.hrs_flip);
                FlipClock m4 = v4.findViewById(R.id.mins_flip);
                if (h4 != null) h4.release();
                if (m4 != null) m4.release();
                break;
            case 5:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                break;
            default:
                super.reset();
                animator.removeAllListeners();
                animator.cancel();
                break;
        }
    }

    @Override
    public final WrapperAdapter createLayout() {
        // Every variant returns the same WrapperAdapter(28), as a new instance on each call.
        switch (variant) {
            case 0:
                return new WrapperAdapter(28);
            case 1:
                return new WrapperAdapter(28);
            case 2:
                return new WrapperAdapter(28);
            case 3:
                return new WrapperAdapter(28);
            case 4:
                return new WrapperAdapter(28);
            case 5:
                return new WrapperAdapter(28);
            default:
                return new WrapperAdapter(28);
        }
    }

    @Override
    public final HashMap createPresets() {
        // Every variant returns a new, empty map; the constructor uses it only when presets was
        // null.
        switch (variant) {
            case 0:
                return new HashMap<>();
            case 1:
                return new HashMap<>();
            case 2:
                return new HashMap<>();
            case 3:
                return new HashMap<>();
            case 4:
                return new HashMap<>();
            case 5:
                return new HashMap<>();
            default:
                return new HashMap<>();
        }
    }

    @Override
    public final Preference createDefaultPreference() {
        // Each branch seeds the keys its face's update and layout methods read. Those methods pass
        // null as the fallback for keys such as 29, 32 or 12 and call getColor() directly on what
        // comes back, so a seeded key here backs a direct read there.
        switch (variant) {
            case 0: {
                Preference p = LayoutFactory.twoIntPreference(
                        21, -5,
                        20, 90);

                // updateBigPixelClock divides key 26 by 100, so 100 gives it a factor of 1.0. Keys
                // 36 and 37 are left unset, and that method falls back to keys 33 and 32 for them.
                p.putInt(26, 100);
                p.putColorPref(32, new ColorPref("#EBFFC5"));
                p.putColorPref(33, new ColorPref("#C8E5DF"));
                return p;
            }
            case 1: {
                Preference p = LayoutFactory.intPreference(
                        21, -2);

                // Keys 1 and 2 color the hour and minute text in updateTextWeight and
                // setScreenSize. Key 20 at 85 makes setScreenSize set the text size to 0.85 times
                // its raw size.
                p.putColorPref(1, new ColorPref(Color.parseColor("#CE93D8"), 0));
                p.putColorPref(2, new ColorPref(Color.parseColor("#9FA8DA"), 0));
                p.putInt(20, 85);
                return p;
            }
            case 2: {
                Preference p = LayoutFactory.intPreference(
                        21, -5);

                // The value -1 is the ARGB int 0xFFFFFFFF, opaque white, used for both flip digit
                // colors. Key 29 is the flip background color that updateFlipClocks tints, and key
                // 20 at 95 makes setScreenSize give the clock 95% of the screen in each direction.
                p.putColorPref(1, new ColorPref(-1, 0));
                p.putColorPref(2, new ColorPref(-1, 0));
                p.putColorPref(29, new ColorPref("#191922"));
                p.putInt(20, 95);
                return p;
            }
            case 3: {
                Preference p = LayoutFactory.intPreference(
                        21, -5);

                // Key 10 colors the four numerals in layoutNumerals, and key 9 at 38 sets their
                // size to 38% of the converted widget size. Keys 1 to 3 are the hour, minute and
                // second hand colors read by updateNikeClock.
                p.putColorPref(10, new ColorPref(Color.parseColor("#A5D6A7"), 0));
                p.putInt(9, 38);
                p.putColorPref(1, new ColorPref(-1, 0));
                p.putColorPref(2, new ColorPref(-1, 0));
                p.putColorPref(3, new ColorPref(Color.parseColor("#FF7043"), 0));
                return p;
            }
            // Uses the same keys and colors as variant 2; only the value given with key 21
            // differs, -6 here against -5 there.
            case 4: {
                Preference p = LayoutFactory.intPreference(
                        21, -6);

                p.putColorPref(1, new ColorPref(-1, 0));
                p.putColorPref(2, new ColorPref(-1, 0));
                p.putColorPref(29, new ColorPref("#191922"));
                p.putInt(20, 95);
                return p;
            }
            case 5: {
                Preference p = LayoutFactory.intPreference(
                        21, -5);

                // The numeral color here is a three-stop gradient oriented bottom-left to
                // top-right instead of a single color. Key 9 at 44 makes the numerals larger than
                // variant 3's 38.
                p.putColorPref(10,
                        new ColorPref(new int[]{
                                Color.parseColor("#4158D0"),
                                Color.parseColor("#C850C0"),
                                Color.parseColor("#FFCC70")
                        }, GradientDrawable.Orientation.BL_TR));
                p.putInt(9, 44);
                p.putColorPref(1, new ColorPref(-1, 0));
                p.putColorPref(2, new ColorPref(-1, 0));
                p.putColorPref(3, new ColorPref(Color.parseColor("#FF7043"), 0));
                return p;
            }
            default: {
                // The concentric face seeds only key 12. updateConcentricClock reads that key with
                // a null fallback and derives the fallbacks for keys 1, 2, 4 and 22 from it.
                Preference p = new Preference();
                LayoutFactory.putSolidColor(-1, 0, p, 12);
                return p;
            }
        }
    }

    @Override
    public final TypedDispatcher createSlots() {
        // Each branch registers the keys a face exposes and the values each key may take. The
        // values under key 21 match what the face's code tests: variant 1's -1 and -4 select font
        // weights 100 and 500 in updateTextWeight, and -6 turns on outline or low-power drawing
        // for variants 0, 3 and 5. One colorVals instance is often registered under several keys,
        // so changing it affects all of them.
        switch (variant) {
            case 0: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-5, -6}, 2));
                CharClass colorVals = new CharClass();
                // The values 70 and 110 for key 20, and 30 and 150 passed with key 26, bracket the
                // defaults 90 and 100. Both keys become factors by division by 100.
                spec.putEntry(20, new CharClass(70, 110));
                LayoutFactory.putRange(30, 150, spec, 26);
                // Keys 36 and 37 share this entry even though the defaults leave them unset;
                // updateBigPixelClock then falls back to keys 33 and 32.
                spec.putEntry(32, colorVals);
                spec.putEntry(33, colorVals);
                spec.putEntry(36, colorVals);
                spec.putEntry(37, colorVals);
                return spec;
            }
            case 1: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-1, -2, -4}, 2));
                CharClass colorVals = new CharClass();
                // colors is set on the shared instance, so keys 1 and 2 both get {1, 4}.
                colorVals.colors = new int[] {1, 4};
                spec.putEntry(1, colorVals);
                spec.putEntry(2, colorVals);
                // The values 60 and 100 bracket the default text scale of 85 under key 20.
                LayoutFactory.putRange(60, 100, spec, 20);
                return spec;
            }
            case 2: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-5, -6, -7, -8}, 2));
                CharClass colorVals = new CharClass();
                spec.putEntry(1, colorVals);
                spec.putEntry(2, colorVals);
                // LayoutFactory.putAndCreateRange receives key 29 and colorVals, and the entry it
                // returns is stored under key 20. Its values 80 and 105 bracket the default 95.
                spec.putEntry(20, LayoutFactory.putAndCreateRange(spec, 29, colorVals, 80, 105));
                return spec;
            }
            case 3: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-5, -6}, 2));
                CharClass colorVals = new CharClass();
                colorVals.colors = new int[] {1, 4};
                // Same helper, here with key 10 and colorVals; the values 30 and 55 bracket the
                // numeral size default of 38 stored under key 9.
                spec.putEntry(9, LayoutFactory.putAndCreateRange(spec, 10, colorVals, 30, 55));
                spec.putEntry(1, new CharClass());
                spec.putEntry(2, new CharClass());
                spec.putEntry(3, new CharClass());
                return spec;
            }
            case 4: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-5, -6, -7, -8}, 2));
                CharClass colorVals = new CharClass();
                spec.putEntry(1, colorVals);
                spec.putEntry(2, colorVals);
                spec.putEntry(20, LayoutFactory.putAndCreateRange(spec, 29, colorVals, 80, 105));
                return spec;
            }
            case 5: {
                TypedDispatcher spec = new TypedDispatcher(29);
                spec.putEntry(21, new CharClass(new int[] {-5, -6}, 2));
                CharClass colorVals = new CharClass();
                colorVals.colors = new int[] {1, 4};
                // The values 30 and 70 bracket variant 5's numeral size default of 44.
                spec.putEntry(9, LayoutFactory.putAndCreateRange(spec, 10, colorVals, 30, 70));
                spec.putEntry(1, new CharClass());
                spec.putEntry(2, new CharClass());
                spec.putEntry(3, new CharClass());
                return spec;
            }
            default: {
                TypedDispatcher spec = new TypedDispatcher(29);
                // These are the keys updateConcentricClock reads: 12 as the base color, 1 and 2
                // for the hands, 4 for the track and 22 for the accent.
                spec.putEntry(12, new CharClass());
                spec.putEntry(1, new CharClass());
                spec.putEntry(2, new CharClass());
                spec.putEntry(4, new CharClass());
                spec.putEntry(22, new CharClass());
                return spec;
            }
        }
    }

    @Override
    public final void setAmbient(boolean value) {
        // Each branch starts from the view's current scale, margin or width instead of a fixed
        // value. If the mode is toggled while a transition is running, the new transition
        // continues from where the cancelled one stopped instead of jumping. MAX_SCALE_AMB is
        // assigned only in the branches that use it.
        int variant = this.variant;
        View root = this.rootView;
        ValueAnimator anim = this.animator;
        float MAX_SCALE_AMB;
        switch (variant) {
            case 0: {
                // The face's update method runs after super.setAmbient(value), so any ambient
                // state the base class sets is in place when colors and low-power flags are
                // recomputed.
                super.setAmbient(value);
                updateBigPixelClock();
                // As in reset, listeners are detached before cancel() so the cancelled run's end
                // callback does not fire. Update listeners are cleared as well, so the new run
                // drives only its own.
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View parent = root.findViewById(R.id.parent_lt);
                BigPixel2Clock clock = root.findViewById(R.id.clock);
                // The animator runs a fraction from 0 to 1, and the listener gets the start scale
                // and the signed change. From a resting 1.0, going ambient passes start 1.0 and
                // change -0.03, ending at 0.97.
                MAX_SCALE_AMB = 0.97f;
                float scale = value ? MAX_SCALE_AMB : 1f;
                float start = parent.getScaleX();
                anim.setFloatValues(0f, 1f);
                anim.addListener(new AnimEndListener(this, value, 5));
                anim.addUpdateListener(new ClockFractionScaleListener(start, scale - start, clock, value, parent, 0));
                anim.start();
                break;
            }
            case 1: {
                super.setAmbient(value);
                updateTextWeight();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View parent = root.findViewById(R.id.parent_lt);
                // Here the animator carries the scale itself, from the current scale to 0.95 when
                // ambient or 1 otherwise, and ScaleAnimListener is given parent_lt.
                float from = parent.getScaleX();
                float to = value ? 0.95f : 1f;
                anim.setFloatValues(from, to);
                anim.addListener(new AnimEndListener(this, value, 8));
                anim.addUpdateListener(new ScaleAnimListener(3, parent));
                anim.start();
                break;
            }
            case 2: {
                super.setAmbient(value);
                updateFlipClocks();
                FlipClock h = root.findViewById(R.id.hrs_flip);
                FlipClock m = root.findViewById(R.id.mins_flip);
                h.setLowPower(value);
                m.setLowPower(value);
                h.refresh();
                m.refresh();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View clockLt = root.findViewById(R.id.clock_lt);
                // The cast requires clock_lt to sit in a LinearLayout; otherwise getLayoutParams
                // returns another type and the cast throws ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clockLt.getLayoutParams();
                // The left margin animates from its current value to c_2.f(7f) when ambient and
                // back to 0 otherwise; the horizontal flip face uses c_2.f(4f) instead.
                float from = lp.leftMargin;
                float to1 = value ? c_2.f(7f) : 0f;
                anim.setFloatValues(from, to1);
                anim.addListener(new AnimEndListener(this, value, 15));
                anim.addUpdateListener(new LayoutUpdateListener(this, lp, clockLt, 1));
                anim.start();
                break;
            }
            case 3: {
                super.setAmbient(value);
                updateNikeClock();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View clock = root.findViewById(R.id.nike_clock);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                int from = lp.width;
                // The target width is 97% of screenWidth, truncated, so 400 becomes 388; returning
                // to active restores the full screenWidth.
                int to = value ? (int) (screenWidth * 0.97f) : screenWidth;
                anim.setIntValues(from, to);
                anim.addListener(new AnimEndListener(this, value, 16));
                anim.addUpdateListener(new LayoutUpdateListener(this, lp, clock, 2));
                anim.start();
                break;
            }
            case 4: {
                super.setAmbient(value);
                updateHorizontalFlipClocks();
                FlipClock h = root.findViewById(R.id.hrs_flip);
                FlipClock m = root.findViewById(R.id.mins_flip);
                h.setLowPower(value);
                m.setLowPower(value);
                h.refresh();
                m.refresh();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View clockLt = root.findViewById(R.id.clock_lt);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clockLt.getLayoutParams();
                float from = lp.leftMargin;
                float to2 = value ? c_2.f(4f) : 0f;
                anim.setFloatValues(from, to2);
                anim.addListener(new AnimEndListener(this, value, 19));
                anim.addUpdateListener(new LayoutUpdateListener(this, lp, clockLt, 3));
                anim.start();
                break;
            }
            case 5: {
                super.setAmbient(value);
                updateNewYorkClock();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View clock = root.findViewById(R.id.nike_clock);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                int from = lp.width;
                MAX_SCALE_AMB = 0.97f;
                // Same 97% target as variant 3, taken here from MAX_SCALE_AMB; a width of 360 goes
                // to 349, with 349.2 truncated.
                int to = value ? (int) (screenWidth * MAX_SCALE_AMB) : screenWidth;
                anim.setIntValues(from, to);
                anim.addListener(new AnimEndListener(this, value, 25));
                anim.addUpdateListener(new LayoutUpdateListener(this, lp, clock, 4));
                anim.start();
                break;
            }
            default: {
                super.setAmbient(value);
                updateConcentricClock();
                anim.removeAllListeners();
                anim.removeAllUpdateListeners();
                anim.cancel();
                View parent = root.findViewById(R.id.parent_lt);
                ConcentricClock clock = parent.findViewById(R.id.clock);
                // As in the flip faces, the cast requires parent_lt to sit in a LinearLayout.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) parent.getLayoutParams();
                MAX_SCALE_AMB = 0.95f;
                // The target is 95% of the shorter side, truncated, so 400 becomes 380. With
                // lp.width at 400 the listener gets a delta of -20. The clock stays square, as
                // setScreenSize sizes it.
                int side = Math.min(screenWidth, screenHeight);
                int to = value ? (int) (side * MAX_SCALE_AMB) : side;
                int from = lp.width;
                // The animator supplies only a 0-to-1 fraction. A PreviewAnimListener with 4 takes
                // the place of the AnimEndListener used by the other branches.
                anim.setFloatValues(0f, 1f);
                anim.addListener(new PreviewAnimListener(this, value, 4));
                anim.addUpdateListener(new ClockResizeListener(clock, value, lp, from, to - from, parent, 0));
                anim.start();
                break;
            }
        }
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds) {
        // Every branch follows the same steps: set calendar to now, give the time to the face's
        // views, then measure rootView with EXACTLY specs at the bounds' size, lay it out at the
        // bounds and draw it. Because the measure and layout happen on every call, a change in
        // bounds takes effect on the next draw.
        switch (variant) {
            case 0: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                BigPixel2Clock clock = root.findViewById(R.id.clock);
                clock.setTime(cal);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            case 1: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                TextView hV = root.findViewById(R.id.hrs_tv);
                TextView mV = root.findViewById(R.id.mins_tv);
                // The pattern is "HH" (00 to 23) when the system is set to 24-hour time and "hh"
                // (01 to 12) otherwise; minutes always show two digits.
                hV.setText(DateFormat.format(
                        DateFormat.is24HourFormat(context) ? "HH" : "hh",
                        cal));

                mV.setText(DateFormat.format("mm", cal));
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            case 2: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                FlipClock hv = root.findViewById(R.id.hrs_flip);
                FlipClock mv = root.findViewById(R.id.mins_flip);
                // In 12-hour mode Calendar.HOUR runs from 0 to 11, so 0 is mapped to 12 and both
                // 00:30 and 12:30 show 12. In 24-hour mode HOUR_OF_DAY gives 0 to 23.
                int min = cal.get(Calendar.MINUTE);
                int hour;
                if (DateFormat.is24HourFormat(context)) {
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    hour = cal.get(Calendar.HOUR);
                    if (hour == 0) hour = 12;
                }
                hv.setValue(hour);
                mv.setValue(min);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            case 3: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                NikeAnalogClock clock = root.findViewById(R.id.nike_clock);
                clock.setTime(cal);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            case 4: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                FlipClock hv = root.findViewById(R.id.hrs_flip);
                FlipClock mv = root.findViewById(R.id.mins_flip);
                int min = cal.get(Calendar.MINUTE);
                int hour;
                // Same hour rule as the vertical flip face.
                if (DateFormat.is24HourFormat(context)) {
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                } else {
                    hour = cal.get(Calendar.HOUR);
                    if (hour == 0) hour = 12;
                }
                hv.setValue(hour);
                mv.setValue(min);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            case 5: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                NikeAnalogClock clock = root.findViewById(R.id.nike_clock);
                clock.setTime(cal);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
            default: {
                long millis = System.currentTimeMillis();
                Calendar cal = calendar;
                cal.setTimeInMillis(millis);
                View root = rootView;
                ConcentricClock clock = root.findViewById(R.id.clock);
                clock.setTime(cal);
                root.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                root.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                root.draw(canvas);
                break;
            }
        }
    }

    @Override
    public final void setScreenSize(int width, int height) {
        // Each branch stores the size first; setAmbient later reads screenWidth and screenHeight
        // for its animation targets.
        switch (variant) {
            case 0: {
                screenWidth  = width;
                screenHeight = height;
                View parent = rootView.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                // parent_lt takes the full screen size before updateBigPixelClock reapplies the
                // colors and the key 20 and key 26 factors.
                lp.width  = width;
                lp.height = height;
                parent.setLayoutParams(lp);
                updateBigPixelClock();
                break;
            }
            case 1: {
                screenWidth  = width;
                screenHeight = height;
                View root = rootView;
                View parent = root.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp = parent.getLayoutParams();
                lp.width  = width;
                lp.height = height;
                parent.setLayoutParams(lp);
                // The raw size is 43% of the height passed through c_2.D, and key 20 scales it:
                // with key 20 at 85 and a raw size of 100, the text size is 85.
                float rawSize  = c_2.D(height * 0.43f);
                float tvSize = preference.getInt(20, 0) / 100f * rawSize;
                TextView hv = root.findViewById(R.id.hrs_tv);
                TextView mv = root.findViewById(R.id.mins_tv);
                hv.setTextSize(tvSize);
                mv.setTextSize(tvSize);
                // The colors are applied after the size; updateTextWeight then sets the weight for
                // the current ambient state and applies the same colors again.
                applyTextPrefAlpha(hv, preference.getColorPref(1, null));
                applyTextPrefAlpha(mv, preference.getColorPref(2, null));
                updateTextWeight();
                break;
            }
            case 2: {
                screenWidth  = width;
                screenHeight = height;
                // padding is c_2.f(10f) unless c_2.isScreenRound(context) holds. In that case it is 14.6467%
                // of the shorter side divided by 1.8, and the width ratio becomes 2.2. For a
                // shorter side of 400 that gives 58, then a padding of 32.
                float dim = Math.min(width, height);
                int base = (int) c_2.f(10f);
                float ratio = 2f;
                int padding = base;
                if (c_2.isScreenRound(context)) {
                    int cr30 = (int)(dim * 0.146467f);
                    padding = (int)(cr30 / 1.8f);
                    ratio = 2.2f;
                }
                View root = rootView;
                FlipClock hv = root.findViewById(R.id.hrs_flip);
                FlipClock mv = root.findViewById(R.id.mins_flip);
                View clock = root.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                // Key 20 scales both sides, so at 95 on a 400×400 screen the parent becomes
                // 380×380.
                float scale = preference.getInt(20, 0) / 100f;
                lp.width  = (int) (width  * scale);
                lp.height = (int) (height * scale);
                clock.setLayoutParams(lp);
                clock.setPadding(padding, padding, padding, padding);
                // Each flip view is half the parent's height, and its width is the parent's width
                // divided by ratio. A 380×380 parent gives 190 high by 190 wide on a non-round
                // screen, or 172 wide (380/2.2, truncated) on a round one.
                int flipH = lp.height / 2;
                int flipW = (int) (lp.width / ratio);
                ViewGroup.LayoutParams hLp = hv.getLayoutParams();
                hLp.width  = flipW; hLp.height = flipH;
                hv.setLayoutParams(hLp);
                ViewGroup.LayoutParams mLp = mv.getLayoutParams();
                mLp.width  = flipW; mLp.height = flipH;
                mv.setLayoutParams(mLp);
                updateFlipClocks();
                break;
            }
            case 3: {
                screenWidth  = width;
                screenHeight = height;
                // The analog clock is a square on the shorter side, for example 400 on a 400×480
                // screen, while parent_lt takes the full screen; the numerals are sized from that
                // same side.
                int dim = Math.min(width, height);
                View root = rootView;
                View clock = root.findViewById(R.id.nike_clock);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                lp.height = dim;
                lp.width  = dim;
                clock.setLayoutParams(lp);
                layoutNumerals(dim);
                View parent = root.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp2 = parent.getLayoutParams();
                lp2.width  = width;
                lp2.height = height;
                parent.setLayoutParams(lp2);
                updateNikeClock();
                break;
            }
            case 4: {
                screenWidth  = width;
                screenHeight = height;
                // Same padding rule as the vertical flip face, but the non-round ratio is 2.4, and
                // below it divides the height instead of the width.
                float dim = Math.min(width, height);
                int base = (int) c_2.f(10f);
                float ratio = 2.4f;
                int padding = base;
                if (c_2.isScreenRound(context)) {
                    int cr35 = (int)(dim * 0.146467f);
                    padding = (int)(cr35 / 1.8f);
                    ratio = 2.2f;
                }
                View root = rootView;
                FlipClock hv = root.findViewById(R.id.hrs_flip);
                FlipClock mv = root.findViewById(R.id.mins_flip);
                View clock = root.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                float scale = preference.getInt(20, 0) / 100f;
                lp.width  = (int) (width  * scale);
                lp.height = (int) (height * scale);
                clock.setLayoutParams(lp);
                clock.setPadding(padding, padding, padding, padding);
                // A 380×380 parent gives flip views 190 wide and 158 high (380/2.4, truncated) on
                // a non-round screen, or 172 high on a round one.
                int flipH = (int)(lp.height / ratio);
                int flipW = lp.width / 2;
                ViewGroup.LayoutParams hLp = hv.getLayoutParams();
                hLp.width  = flipW; hLp.height = flipH;
                hv.setLayoutParams(hLp);
                ViewGroup.LayoutParams mLp = mv.getLayoutParams();
                mLp.width  = flipW; mLp.height = flipH;
                mv.setLayoutParams(mLp);
                updateHorizontalFlipClocks();
                break;
            }
            case 5: {
                screenWidth  = width;
                screenHeight = height;
                int dim = Math.min(width, height);
                View root = rootView;
                View clock = root.findViewById(R.id.nike_clock);
                ViewGroup.LayoutParams lp = clock.getLayoutParams();
                lp.height = dim;
                lp.width  = dim;
                clock.setLayoutParams(lp);
                // Variant 5 places its numerals with the compact margins of layoutNumeralsCompact.
                layoutNumeralsCompact(dim);
                View parent = root.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp2 = parent.getLayoutParams();
                lp2.width  = width;
                lp2.height = height;
                parent.setLayoutParams(lp2);
                updateNewYorkClock();
                break;
            }
            default: {
                screenWidth  = width;
                screenHeight = height;
                View clockLt = rootView.findViewById(R.id.parent_lt);
                ViewGroup.LayoutParams lp = clockLt.getLayoutParams();
                // The concentric face is a square on the shorter side; setAmbient's default branch
                // shrinks this same side to 95% when ambient.
                int rawSize = Math.min(width, height);
                lp.height = rawSize;
                lp.width  = rawSize;
                clockLt.setLayoutParams(lp);
                updateConcentricClock();
                break;
            }
        }
    }

    /**
     * Sizes, colors and positions the numerals at 12, 9, 6 and 3 from widgetSize. The text size is
     * key 9 percent of c_2.D(widgetSize) truncated to int, so with key 9 at 38 and a converted
     * size of 200 it is 76. The outline flag is computed here, so it reflects ambient as it stands
     * when setScreenSize calls this method.
     */
    public void layoutNumerals(int widgetSize) {
        View root    = rootView;
        NoPadTextView tvUp = root.findViewById(R.id.tv_12);
        NoPadTextView tvLt = root.findViewById(R.id.tv_9);
        NoPadTextView tvDn = root.findViewById(R.id.tv_6);
        NoPadTextView tvRt = root.findViewById(R.id.tv_3);
        int   coreSize  = (int) c_2.D(widgetSize);
        float textSize  = preference.getInt(9, 0) * coreSize / 100f;
        tvUp.setTextSize(textSize);
        tvLt.setTextSize(textSize);
        tvDn.setTextSize(textSize);
        tvRt.setTextSize(textSize);
        applyTextPrefAlpha(tvUp, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvLt, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvDn, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvRt, preference.getColorPref(10, null));
        // Outlines are drawn when key 21 is -6 or when ambient is on.
        boolean drawOutLine = preference.getInt(21, 0) == -6
                || ambient;

        tvUp.setOutline(drawOutLine);
        tvLt.setOutline(drawOutLine);
        tvDn.setOutline(drawOutLine);
        tvRt.setOutline(drawOutLine);
        // Every margin scales with textSize and passes through c_2.f before truncation. At
        // textSize 76 the 0.22 ratio gives 16.72 for the side margins, 1.52 below the 12 and 19.76
        // above the 6. The cast below requires each numeral to sit in a LinearLayout.
        float ratio  = 0.22f;
        float margin = textSize * ratio;
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) tvUp.getLayoutParams();
        mlp.bottomMargin = (int) c_2.f(textSize * 0.02f);
        mlp.leftMargin = (int) c_2.f(margin);
        tvUp.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvDn.getLayoutParams();
        mlp.topMargin  = (int) c_2.f(textSize * 0.26f);
        // The 6 gets a negative left margin equal in size to the 12's positive one, shifting the
        // two in opposite directions.
        mlp.leftMargin = (int) c_2.f(textSize * -ratio);
        tvDn.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvLt.getLayoutParams();
        mlp.topMargin   = (int) c_2.f(margin);
        mlp.rightMargin = (int) c_2.f(margin);
        tvLt.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvRt.getLayoutParams();
        mlp.topMargin  = (int) c_2.f(margin);
        mlp.leftMargin = (int) c_2.f(margin);
        tvRt.setLayoutParams(mlp);
    }

    /**
     * Uses the same sizing, coloring and outline rule as layoutNumerals, but with fixed ratios per
     * side and no left offsets on the 12 and 6, and the 12's bottom margin is negative. With key 9
     * at 44 and a converted size of 200, textSize is 88: -3.52 below the 12, 17.6 above the 6, and
     * 21.12 top with 22.88 side for the 9 and 3.
     */
    public void layoutNumeralsCompact(int widgetSize) {
        View root = rootView;
        NoPadTextView tvUp = root.findViewById(R.id.tv_12);
        NoPadTextView tvLt = root.findViewById(R.id.tv_9);
        NoPadTextView tvDn  = root.findViewById(R.id.tv_6);
        NoPadTextView tvRt = root.findViewById(R.id.tv_3);
        int   coreSize = (int) c_2.D(widgetSize);
        float textSize = preference.getInt(9, 0) * coreSize / 100f;
        tvUp.setTextSize(textSize);
        tvLt.setTextSize(textSize);
        tvDn.setTextSize(textSize);
        tvRt.setTextSize(textSize);
        applyTextPrefAlpha(tvUp, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvLt, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvDn, preference.getColorPref(10, null));
        applyTextPrefAlpha(tvRt, preference.getColorPref(10, null));
        boolean drawOutLine = preference.getInt(21, 0) == -6
                || ambient;

        tvUp.setOutline(drawOutLine);
        tvLt.setOutline(drawOutLine);
        tvDn.setOutline(drawOutLine);
        tvRt.setOutline(drawOutLine);
        LinearLayout.LayoutParams mlp = (LinearLayout.LayoutParams) tvUp.getLayoutParams();
        mlp.bottomMargin = (int) c_2.f(textSize * -0.04f);
        tvUp.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvDn.getLayoutParams();
        mlp.topMargin = (int) c_2.f(textSize * 0.2f);
        tvDn.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvLt.getLayoutParams();
        mlp.topMargin   = (int) c_2.f(textSize * 0.24f);
        mlp.rightMargin = (int) c_2.f(textSize * 0.26f);
        tvLt.setLayoutParams(mlp);
        mlp = (LinearLayout.LayoutParams) tvRt.getLayoutParams();
        mlp.topMargin  = (int) c_2.f(textSize * 0.24f);
        mlp.leftMargin = (int) c_2.f(textSize * 0.26f);
        tvRt.setLayoutParams(mlp);
    }

    /**
     * Styles both flip views from key 21, with each view's digit color (key 1 for hours, key 2 for
     * minutes) passed through applyAmbientColor. The key 29 background goes through
     * applyAmbientTint once and is shared by both. All three keys are read with a null fallback
     * and getColor() is called on the result.
     */
    public void updateFlipClocks() {
        View root   = rootView;
        FlipClock  hv = root.findViewById(R.id.hrs_flip);
        FlipClock  mv = root.findViewById(R.id.mins_flip);
        Preference p = this.preference;
        int amb = applyAmbientTint(p.getColorPref(29, null).getColor());
        hv.applyStyle(p.getInt(21, 0),
                applyAmbientColor(p.getColorPref(1, null).getColor()),
                amb);

        mv.applyStyle(p.getInt(21, 0),
                applyAmbientColor(p.getColorPref(2, null).getColor()),
                amb);

    }

    /**
     * Recolors the hour, minute and second hands from keys 1, 2 and 3 through applyAmbientTint,
     * invalidates the view so the new colors are drawn, and hides the second hand while ambient.
     */
    public void updateNikeClock() {
        NikeAnalogClock clock = rootView.findViewById(R.id.nike_clock);
        Preference  p = this.preference;
        clock.hourColor = applyAmbientTint(p.getColorPref(1, null).getColor());
        clock.minuteColor = applyAmbientTint(p.getColorPref(2, null).getColor());
        clock.secondColor = applyAmbientTint(p.getColorPref(3, null).getColor());
        clock.invalidate();
        clock.setShowSecs(!ambient);
    }

    /**
     * Same steps as updateFlipClocks; the horizontal layout uses the same view ids.
     */
    public void updateHorizontalFlipClocks() {
        View root   = rootView;
        FlipClock  hv = root.findViewById(R.id.hrs_flip);
        FlipClock  mv = root.findViewById(R.id.mins_flip);
        Preference p = this.preference;
        int amb = applyAmbientTint(p.getColorPref(29, null).getColor());
        hv.applyStyle(p.getInt(21, 0),
                applyAmbientColor(p.getColorPref(1, null).getColor()),
                amb);

        mv.applyStyle(p.getInt(21, 0),
                applyAmbientColor(p.getColorPref(2, null).getColor()),
                amb);

    }

    /**
     * Same steps as updateNikeClock; the NewYork layout reuses the nike_clock id.
     */
    public void updateNewYorkClock() {
        NikeAnalogClock clock = rootView.findViewById(R.id.nike_clock);
        Preference  p = this.preference;
        clock.hourColor = applyAmbientTint(p.getColorPref(1, null).getColor());
        clock.minuteColor = applyAmbientTint(p.getColorPref(2, null).getColor());
        clock.secondColor = applyAmbientTint(p.getColorPref(3, null).getColor());
        clock.invalidate();
        clock.setShowSecs(!ambient);
    }

    /**
     * Derives two shades from key 12 by blending it with black at 0.02 and 0.54. Keys 1 and 2 fall
     * back to key 12 itself, key 22 to the 0.54 blend and key 4, the track color, to the 0.02
     * blend. Every color goes through applyAmbientTint before invalidate requests a redraw.
     */
    public void updateConcentricClock() {
        ConcentricClock clock = rootView.findViewById(R.id.clock);
        Preference preference = this.preference;
        ColorPref def = preference.getColorPref(12, null);
        ColorPref base = new ColorPref(ColorUtils.blendArgb(def.getColor(), Color.BLACK, 0.02f),0);
        ColorPref accent = new ColorPref(ColorUtils.blendArgb(def.getColor(), Color.BLACK, 0.54f),0);
        clock.hourColor = applyAmbientTint(preference.getColorPref(1, def).getColor());
        clock.minuteColor = applyAmbientTint(preference.getColorPref(2, def).getColor());
        clock.accentColor = applyAmbientTint(preference.getColorPref(22, accent).getColor());
        clock.trackPaint.setColor(applyAmbientTint(preference.getColorPref(4, base).getColor()));
        clock.invalidate();
    }

    /**
     * Passes four colors and two factors to the clock: keys 32 and 33, then 36 falling back to 33
     * and 37 falling back to 32, all through applyAmbientColor. Keys 20 and 26 are divided by 100,
     * so the defaults 90 and 100 give 0.9 and 1.0.
     */
    public void updateBigPixelClock() {
        BigPixel2Clock bpClock = rootView.findViewById(R.id.clock);
        Preference preference   = this.preference;
        bpClock.configure(
                applyAmbientColor(preference.getColorPref(32, null).getColor()),
                applyAmbientColor(preference.getColorPref(33, null).getColor()),
                applyAmbientColor(preference.getColorPref(36, preference.getColorPref(33, null)).getColor()),
                applyAmbientColor(preference.getColorPref(37, preference.getColorPref(32, null)).getColor()),
                (preference.getInt(20, 0) / 100f),
                (preference.getInt(26, 0) / 100f));

        // Low power is on while ambient or when key 21 is -6.
        bpClock.setLowPower(ambient || preference.getInt(21, 0) == -6);
    }

    /**
     * Sets the variable font weight of the hour and minute text and applies their key 1 and key 2
     * colors again.
     */
    public void updateTextWeight() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        View root     = rootView;
        TextView hv   = root.findViewById(R.id.hrs_tv);
        TextView mv   = root.findViewById(R.id.mins_tv);
        Preference preference = this.preference;
        int textWeightAmb = 300;
        // Key 21 picks the weight: -4 gives 500, -1 gives 100 and any other value 300. Ambient
        // halves it, so 300 becomes 150 and the setting string reads 'wght' 150.
        switch (preference.getInt(21, 0)) {
            case -4:
                textWeightAmb = 500;
                break;
            case -1:
                textWeightAmb = 100;
                break;
        }

        // ambient mode uses half the font weight
        if (ambient) {
            int ambWeight = textWeightAmb / 2;
            hv.setFontVariationSettings("'wght' " + ambWeight);
            mv.setFontVariationSettings("'wght' " + ambWeight);
        } else {
            hv.setFontVariationSettings("'wght' " + textWeightAmb);
            mv.setFontVariationSettings("'wght' " + textWeightAmb);
        }
        applyTextPrefAlpha(hv, preference.getColorPref(1, null));
        applyTextPrefAlpha(mv, preference.getColorPref(2, null));
    }

}
