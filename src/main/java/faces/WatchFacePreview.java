/*
 * Draws six watch-face designs onto a canvas from one inflated Android view tree, choosing the
 * design by the integer variant given to the constructor: 0 uses a HyggeClock dial, 1 a
 * NothingAnalogClock dial, 2 and 4 split hour and minute text, and 3 and 5 a single clock text.
 * The constructor records each slot's view ids, inflates the layout and runs that design's update
 * method once. createLayout, createPresets, createDefaultPreference and createSlots describe slot
 * rectangles, per-slot presets, face-wide defaults and allowed values under shared integer keys.
 * setScreenSize derives the baseline text size from preference key 20, and the update methods push
 * colors, visibility and slot sizes into the views. draw stamps the current time and lays the tree
 * out onto the canvas, and setAmbient animates sizes with one shared ValueAnimator that reset
 * clears.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.HyggeClock;
import com.pelmetec.watchfaces.commons.views.HyggeTick;
import com.pelmetec.watchfaces.commons.views.NothingAnalogClock;
import com.pelmetec.watchfaces.commons.views.NothingTick;

import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import billing.ComponentIds;
import util.LayoutFactory;
import anim.AnimInterpolator;
import animation.LayoutUpdateListener;
import text.CharClass;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Every overridden method switches on variant with one branch per design, and variant 0 picks the
 * HyggeClock design and 5 the retro text design in each of those switches. A new design therefore
 * touches the constructor and every switch, and its slot keys have to agree across componentSpecs,
 * createLayout and createPresets, because the update loops look up all three by the same key.
 */
public final class WatchFacePreview extends WatchFaceRenderer {
    /**
     * Single animator reused for every ambient transition; setAmbient removes both its listeners
     * and update listeners and cancels it before attaching a fresh pair, so two transitions never
     * drive the views at once.
     */
    public final ValueAnimator animator;
    /**
     * Baseline clock text size handed to TextView.setTextSize, so it is in scaled pixels; it
     * starts at 50, is recomputed from preference key 20 by setScreenSize, and setAmbient derives
     * its smaller ambient target from it without overwriting it.
     */
    public float textSize;
    /**
     * Maps each slot key from createLayout to that slot's layout, value text, title and icon view
     * ids. It is filled only when a context is given, and the update methods for variants 2 to 5
     * dereference the entry for every layout key, so a missing key there throws.
     */
    public final HashMap componentSpecs;
    /**
     * Fixed at construction; it must be assigned before the constructor rebuilds the default
     * preference and presets, since both of those switch on it.
     */
    public final int variant;
    /**
     * Root of a tree inflated with no parent, so nothing attaches it to a window; draw has to
     * measure and lay it out itself, and it stays null when the constructor got no context.
     */
    public View rootView;

    /**
     * Sets the display name, preview icon and the two mode constants for the chosen design, then,
     * only with a non-null context, records slot view ids, inflates the layout and runs that
     * design's update method once, so the views already carry the preference colors before the
     * first setScreenSize or draw.
     */
    public WatchFacePreview(int variant, Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        super(context, preference, map, previewCallback);
        this.variant = variant;
        // The base constructor built the defaults before the variant was set.
        if (preference == null) this.preference = createDefaultPreference();
        // createPresets switches on this.variant too, so it can only produce the right keys after
        // the assignment above; a caller-supplied map skips this rebuild.
        if (map == null) this.presets = createPresets();
        // Variant 0 and any value outside 1 to 5 fall to the default branch, which builds the
        // HyggeClock design.
        switch (variant) {
            // Variant 1: the NothingAnalogClock design with four corner slots keyed 152 to 155,
            // the same keys createLayout and createPresets use for this variant.
            case 1:
                this.textSize = 50.0f;
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.displayName = "Nothing Analog Face";
                this.previewIconId = R.drawable.preview_nothing_a_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                // Without a context nothing is inflated: componentSpecs stays empty and rootView
                // null, so such an instance can still report its name, icon and create*
                // descriptions, but draw, setAmbient and setScreenSize all dereference rootView
                // and need a context-built instance.
                if (context != null) {
                    // This branch configures the animator itself with a 500 ms duration and
                    // AnimInterpolator(1); the text designs hand the same animator and 500L to
                    // LayoutFactory.prepareInflater instead.
                    this.animator.setDuration(500L);
                    this.animator.setInterpolator(new AnimInterpolator(1));
                    // Slots here carry only a slot number and a layout id, because
                    // updateNothingAnalogFace reads no fields of them. Slot1 is passed to putSlot
                    // alongside key 152, slot2 with 153 and slot3 with 154, and the last slot is
                    // put directly under 155.
                    ComponentIds slot1 = new ComponentIds();
                    slot1.slotNumber = 1;
                    slot1.layoutId = R.id.comp_lt_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(152, this.componentSpecs, slot1);
                    slot2.slotNumber = 2;
                    slot2.layoutId = R.id.comp_lt_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(153, this.componentSpecs, slot2);
                    slot3.slotNumber = 3;
                    slot3.layoutId = R.id.comp_lt_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(154, this.componentSpecs, slot3);
                    slot4.slotNumber = 4;
                    slot4.layoutId = R.id.comp_lt_4;
                    // The direct put closes the chain so all four keys that createLayout returns
                    // for variant 1 have an entry.
                    this.componentSpecs.put(155, slot4);
                    // Inflation must come before updateNothingAnalogFace, which finds the tick,
                    // clock and hour and minute views under rootView.
                    this.rootView = LayoutInflater.from(context).inflate(R.layout.nothing_analog_face_lt, null);
                    updateNothingAnalogFace();
                    break;
                }
                break;
            // Variant 2: hour, minute and second text with six slots keyed 122 to 127, the same
            // keys as createLayout case 2.
            case 2:
                this.textSize = 50.0f;
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.displayName = "Nothing Face";
                this.previewIconId = R.drawable.preview_nothing_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                if (context != null) {
                    // Slots 1 and 6 get no titleId; the update method's null checks on the title
                    // view cover such slots.
                    ComponentIds slot1 = new ComponentIds();
                    slot1.layoutId = R.id.comp_lt_1;
                    slot1.textId = R.id.comp_text_1;
                    slot1.iconId = R.id.comp_icon_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(122, this.componentSpecs, slot1);
                    slot2.layoutId = R.id.comp_lt_2;
                    slot2.textId = R.id.comp_text_2;
                    slot2.titleId = R.id.comp_title_2;
                    slot2.iconId = R.id.comp_icon_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(123, this.componentSpecs, slot2);
                    slot3.layoutId = R.id.comp_lt_3;
                    slot3.textId = R.id.comp_text_3;
                    slot3.titleId = R.id.comp_title_3;
                    slot3.iconId = R.id.comp_icon_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(124, this.componentSpecs, slot3);
                    slot4.layoutId = R.id.comp_lt_4;
                    slot4.textId = R.id.comp_text_4;
                    slot4.titleId = R.id.comp_title_4;
                    slot4.iconId = R.id.comp_icon_4;
                    ComponentIds slot5 = LayoutFactory.putSlot(125, this.componentSpecs, slot4);
                    slot5.layoutId = R.id.comp_lt_5;
                    slot5.textId = R.id.comp_text_5;
                    slot5.titleId = R.id.comp_title_5;
                    slot5.iconId = R.id.comp_icon_5;
                    ComponentIds slot6 = LayoutFactory.putSlot(126, this.componentSpecs, slot5);
                    slot6.layoutId = R.id.comp_lt_6;
                    slot6.textId = R.id.comp_text_6;
                    slot6.iconId = R.id.comp_icon_6;
                    // Key 127 closes the chain; updateNothingFace calls componentSpecs.get for
                    // each of 122 to 127 and dereferences the result, so none may be missing.
                    this.componentSpecs.put(127, slot6);
                    // prepareInflater receives the animator and the 500 ms duration together with
                    // the context and returns the inflater used here; the tree must exist before
                    // updateNothingFace walks the stored ids.
                    this.rootView = LayoutFactory.prepareInflater(this.animator, 500L, context).inflate(R.layout.nothing_face_lt, null);
                    updateNothingFace();
                    break;
                }
                break;
            // Variant 3: a single clock text with six slots keyed 110 to 115; slots 1 to 3 have no
            // titleId, slots 4 to 6 do.
            case 3:
                this.textSize = 50.0f;
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.displayName = "Pixel Horizontal Face";
                this.previewIconId = R.drawable.preview_pixelh_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                if (context != null) {
                    ComponentIds slot1 = new ComponentIds();
                    slot1.layoutId = R.id.comp_lt_1;
                    slot1.textId = R.id.comp_text_1;
                    slot1.iconId = R.id.comp_icon_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(110, this.componentSpecs, slot1);
                    slot2.layoutId = R.id.comp_lt_2;
                    slot2.textId = R.id.comp_text_2;
                    slot2.iconId = R.id.comp_icon_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(111, this.componentSpecs, slot2);
                    slot3.layoutId = R.id.comp_lt_3;
                    slot3.textId = R.id.comp_text_3;
                    slot3.iconId = R.id.comp_icon_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(112, this.componentSpecs, slot3);
                    slot4.layoutId = R.id.comp_lt_4;
                    slot4.textId = R.id.comp_text_4;
                    slot4.titleId = R.id.comp_title_4;
                    slot4.iconId = R.id.comp_icon_4;
                    ComponentIds slot5 = LayoutFactory.putSlot(113, this.componentSpecs, slot4);
                    slot5.layoutId = R.id.comp_lt_5;
                    slot5.textId = R.id.comp_text_5;
                    slot5.titleId = R.id.comp_title_5;
                    slot5.iconId = R.id.comp_icon_5;
                    ComponentIds slot6 = LayoutFactory.putSlot(114, this.componentSpecs, slot5);
                    slot6.layoutId = R.id.comp_lt_6;
                    slot6.textId = R.id.comp_text_6;
                    slot6.titleId = R.id.comp_title_6;
                    slot6.iconId = R.id.comp_icon_6;
                    // Keys 110 to 115 must match createLayout case 3, because
                    // updatePixelHorizontalFace looks up each createLayout key here and reads
                    // layoutId, textId and iconId from the result.
                    this.componentSpecs.put(115, slot6);
                    // The layout has to be inflated before updatePixelHorizontalFace finds
                    // clock_tv and the slot views by id.
                    this.rootView = LayoutFactory.prepareInflater(this.animator, 500L, context).inflate(R.layout.pixel_horizontal_face_lt, null);
                    updatePixelHorizontalFace();
                    break;
                }
                break;
            // Variant 4: hour and minute text with six slots keyed 116 to 121, sharing variant 2's
            // slot geometry; slots 1 and 6 lack a titleId.
            case 4:
                this.textSize = 50.0f;
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.displayName = "Pixel Vertical Face";
                this.previewIconId = R.drawable.preview_pixelv_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                if (context != null) {
                    ComponentIds slot1 = new ComponentIds();
                    slot1.layoutId = R.id.comp_lt_1;
                    slot1.textId = R.id.comp_text_1;
                    slot1.iconId = R.id.comp_icon_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(116, this.componentSpecs, slot1);
                    slot2.layoutId = R.id.comp_lt_2;
                    slot2.textId = R.id.comp_text_2;
                    slot2.titleId = R.id.comp_title_2;
                    slot2.iconId = R.id.comp_icon_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(117, this.componentSpecs, slot2);
                    slot3.layoutId = R.id.comp_lt_3;
                    slot3.textId = R.id.comp_text_3;
                    slot3.titleId = R.id.comp_title_3;
                    slot3.iconId = R.id.comp_icon_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(118, this.componentSpecs, slot3);
                    slot4.layoutId = R.id.comp_lt_4;
                    slot4.textId = R.id.comp_text_4;
                    slot4.titleId = R.id.comp_title_4;
                    slot4.iconId = R.id.comp_icon_4;
                    ComponentIds slot5 = LayoutFactory.putSlot(119, this.componentSpecs, slot4);
                    slot5.layoutId = R.id.comp_lt_5;
                    slot5.textId = R.id.comp_text_5;
                    slot5.titleId = R.id.comp_title_5;
                    slot5.iconId = R.id.comp_icon_5;
                    ComponentIds slot6 = LayoutFactory.putSlot(120, this.componentSpecs, slot5);
                    slot6.layoutId = R.id.comp_lt_6;
                    slot6.textId = R.id.comp_text_6;
                    slot6.iconId = R.id.comp_icon_6;
                    // Key 121 closes the chain; as with every text design, a key that createLayout
                    // returns but that is missing here would throw a NullPointerException in the
                    // update loop.
                    this.componentSpecs.put(121, slot6);
                    this.rootView = LayoutFactory.prepareInflater(this.animator, 500L, context).inflate(R.layout.pixel_vertical_face_lt, null);
                    updatePixelVerticalFace();
                    break;
                }
                break;
            // Variant 5: the retro single clock text with six slots keyed 141 to 146 and titles
            // only on slots 4 to 6; every other method reaches this design through its default
            // branch.
            case 5:
                this.textSize = 50.0f;
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.displayName = "Retro Face";
                this.previewIconId = R.drawable.preview_retro_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                if (context != null) {
                    ComponentIds slot1 = new ComponentIds();
                    slot1.layoutId = R.id.comp_lt_1;
                    slot1.textId = R.id.comp_text_1;
                    slot1.iconId = R.id.comp_icon_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(141, this.componentSpecs, slot1);
                    slot2.layoutId = R.id.comp_lt_2;
                    slot2.textId = R.id.comp_text_2;
                    slot2.iconId = R.id.comp_icon_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(142, this.componentSpecs, slot2);
                    slot3.layoutId = R.id.comp_lt_3;
                    slot3.textId = R.id.comp_text_3;
                    slot3.iconId = R.id.comp_icon_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(143, this.componentSpecs, slot3);
                    slot4.layoutId = R.id.comp_lt_4;
                    slot4.textId = R.id.comp_text_4;
                    slot4.titleId = R.id.comp_title_4;
                    slot4.iconId = R.id.comp_icon_4;
                    ComponentIds slot5 = LayoutFactory.putSlot(144, this.componentSpecs, slot4);
                    slot5.layoutId = R.id.comp_lt_5;
                    slot5.textId = R.id.comp_text_5;
                    slot5.titleId = R.id.comp_title_5;
                    slot5.iconId = R.id.comp_icon_5;
                    ComponentIds slot6 = LayoutFactory.putSlot(145, this.componentSpecs, slot5);
                    slot6.layoutId = R.id.comp_lt_6;
                    slot6.textId = R.id.comp_text_6;
                    slot6.titleId = R.id.comp_title_6;
                    slot6.iconId = R.id.comp_icon_6;
                    // The last slot is stored directly under 146, the highest retro key.
                    this.componentSpecs.put(146, slot6);
                    this.rootView = LayoutFactory.prepareInflater(this.animator, 500L, context).inflate(R.layout.retro_face_lt, null);
                    updateRetroFace();
                    break;
                }
                break;
            // Variant 0 and any value outside 1 to 5 build the HyggeClock design with four corner
            // slots keyed 160 to 163.
            default:
                this.componentSpecs = new HashMap();
                this.animator = new ValueAnimator();
                this.textSize = 50.0f;
                this.displayName = "Hygge Clock Face";
                this.previewIconId = R.drawable.preview_hygge_face;
                this.activeMode = 2;
                this.ambientMode = 3;
                if (context != null) {
                    // Same 500 ms duration and interpolator setup as variant 1, applied directly
                    // on the animator.
                    this.animator.setDuration(500L);
                    this.animator.setInterpolator(new AnimInterpolator(1));
                    // As in variant 1, slots hold only a number and a layout id, since
                    // updateHyggeFace reads no slot fields.
                    ComponentIds slot1 = new ComponentIds();
                    slot1.slotNumber = 1;
                    slot1.layoutId = R.id.comp_lt_1;
                    ComponentIds slot2 = LayoutFactory.putSlot(160, this.componentSpecs, slot1);
                    slot2.slotNumber = 2;
                    slot2.layoutId = R.id.comp_lt_2;
                    ComponentIds slot3 = LayoutFactory.putSlot(161, this.componentSpecs, slot2);
                    slot3.slotNumber = 3;
                    slot3.layoutId = R.id.comp_lt_3;
                    ComponentIds slot4 = LayoutFactory.putSlot(162, this.componentSpecs, slot3);
                    slot4.slotNumber = 4;
                    slot4.layoutId = R.id.comp_lt_4;
                    this.componentSpecs.put(163, slot4);
                    // updateHyggeFace finds the tick, clock and hour and minute views under
                    // rootView, so it has to follow inflation.
                    this.rootView = LayoutInflater.from(context).inflate(R.layout.hygge_clock_face_lt, null);
                    updateHyggeFace();
                    break;
                }
                break;
        }
    }

    /**
     * Returns the face to its base state and stops any ambient transition. removeAllListeners runs
     * before cancel so that the cancel and end callbacks a ValueAnimator sends do not reach the
     * previous transition's listener; update listeners stay attached but get no further frames
     * once the animator is cancelled, and setAmbient removes them before its next start.
     */
    @Override
    public final void reset() {
        // All six branches do the same thing; the switch only keeps the per-variant shape of the
        // other methods.
        switch (this.variant) {
            case 1:
                super.reset();
                // Listener removal first, then cancel: the reverse order would let the old
                // listener run its end-of-transition work during the cancel.
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
            case 2:
                super.reset();
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
            case 3:
                super.reset();
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
            case 4:
                super.reset();
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
            case 5:
                super.reset();
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
            default:
                super.reset();
                this.animator.removeAllListeners();
                this.animator.cancel();
                break;
        }
    }

    /**
     * Builds, on every call, a new WrapperAdapter mapping each slot key to a rectangle with
     * coordinates between 0 and 1 and a TypedDispatcher of per-slot settings. The update methods
     * call this on each run just to obtain the key set, so its keys have to agree with
     * componentSpecs and presets for the same variant.
     */
    @Override
    public final WrapperAdapter createLayout() {
        switch (this.variant) {
            // Variant 0: four 0.12-wide corner squares keyed 160 to 163.
            case 0: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                // Upper-left square from 0.16 to 0.28 on both axes; the other corners mirror it,
                // since 1 − 0.28 = 0.72 and 1 − 0.16 = 0.84.
                RectF rectF = new RectF(0.16f, 0.16f, 0.28f, 0.28f);
                // One layoutSpec object serves all four slots of this design, unlike the text
                // designs, which build one per slot, so a change to it applies to every corner.
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                // Key 11 lists 128, 256 and 512; their sum, 896, is the value createPresets gives
                // key 11 for every slot.
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                faceSpec.putEntry(160, rectF, layoutSpec);
                // 0.71999997f equals 0.72 within float precision, matching the mirrored corner.
                faceSpec.putEntry(161, new RectF(0.71999997f, 0.16f, 0.84f, 0.28f), layoutSpec);
                RectF rectF2 = new RectF(0.16f, 0.71999997f, 0.28f, 0.84f);
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
                faceSpec.putEntry(162, rectF2, layoutSpec);
                faceSpec.putEntry(163, new RectF(0.71999997f, 0.71999997f, 0.84f, 0.84f), layoutSpec);
                return faceSpec;
            }
            // Variant 1 reuses variant 0's rectangles and settings under keys 152 to 155.
            case 1: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                RectF rectF = new RectF(0.16f, 0.16f, 0.28f, 0.28f);
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                faceSpec.putEntry(152, rectF, layoutSpec);
                faceSpec.putEntry(153, new RectF(0.71999997f, 0.16f, 0.84f, 0.28f), layoutSpec);
                RectF rectF2 = new RectF(0.16f, 0.71999997f, 0.28f, 0.84f);
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
                faceSpec.putEntry(154, rectF2, layoutSpec);
                faceSpec.putEntry(155, new RectF(0.71999997f, 0.71999997f, 0.84f, 0.84f), layoutSpec);
                return faceSpec;
            }
            // Variant 2: six 0.14-wide squares, one centered at the top (0.43 to 0.57 around 0.5),
            // two on each side starting at x 0.18 and 0.68, and one centered at the bottom from y
            // 0.78 to 0.92; each slot gets its own TypedDispatcher.
            case 2: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                RectF rectF = new RectF(0.43f, 0.080000006f, 0.57f, 0.22f);
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                // Keys 5 and 9 get the bounds 25 and 75; the preset 50 from createPresets sits
                // midway, and the update methods divide these values by 100 to scale icons and
                // text.
                layoutSpec.putEntry(5, new CharClass(25, 75));
                layoutSpec.putEntry(10, new CharClass());
                // putRange receives key 9 with the same 25 and 75 that some slots set for key 9
                // directly through CharClass(25, 75).
                LayoutFactory.putRange(25, 75, layoutSpec, 9);
                faceSpec.putEntry(122, rectF, layoutSpec);
                // Left column, upper square: y 0.28 to 0.42, mirrored below at 0.58 to 0.72 since
                // 1 − 0.42 = 0.58.
                RectF rectF2 = new RectF(0.18f, 0.28f, 0.32f, 0.42f);
                TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
                layoutSpec2.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec2.putEntry(6, new CharClass());
                layoutSpec2.putEntry(5, new CharClass(25, 75));
                layoutSpec2.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec2, 9);
                faceSpec.putEntry(123, rectF2, layoutSpec2);
                RectF rectF3 = new RectF(0.18f, 0.58f, 0.32f, 0.71999997f);
                TypedDispatcher layoutSpec3 = new TypedDispatcher(29);
                layoutSpec3.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec3.putEntry(6, new CharClass());
                layoutSpec3.putEntry(5, new CharClass(25, 75));
                layoutSpec3.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec3, 9);
                faceSpec.putEntry(124, rectF3, layoutSpec3);
                // Right column mirrors the left: 1 − 0.32 = 0.68 and 1 − 0.18 = 0.82.
                RectF rectF4 = new RectF(0.68f, 0.28f, 0.82f, 0.42f);
                TypedDispatcher layoutSpec4 = new TypedDispatcher(29);
                layoutSpec4.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec4.putEntry(6, new CharClass());
                layoutSpec4.putEntry(5, new CharClass(25, 75));
                layoutSpec4.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec4, 9);
                faceSpec.putEntry(125, rectF4, layoutSpec4);
                RectF rectF5 = new RectF(0.68f, 0.58f, 0.82f, 0.71999997f);
                TypedDispatcher layoutSpec5 = new TypedDispatcher(29);
                layoutSpec5.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec5.putEntry(6, new CharClass());
                layoutSpec5.putEntry(5, new CharClass(25, 75));
                layoutSpec5.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec5, 9);
                faceSpec.putEntry(126, rectF5, layoutSpec5);
                // Bottom square mirrors the top one vertically: 1 − 0.22 = 0.78 and 1 − 0.08 =
                // 0.92.
                RectF rectF6 = new RectF(0.43f, 0.78000003f, 0.57f, 0.92f);
                TypedDispatcher layoutSpec6 = new TypedDispatcher(29);
                layoutSpec6.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec6.putEntry(6, new CharClass());
                layoutSpec6.putEntry(5, new CharClass(25, 75));
                layoutSpec6.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec6, 9);
                faceSpec.putEntry(127, rectF6, layoutSpec6);
                return faceSpec;
            }
            // Variant 3: two squares low in the middle (x 0.28–0.42 and 0.58–0.72 at y 0.63–0.77),
            // one at the bottom center, and a row of three across the top at y 0.23–0.37, keyed
            // 110 to 115.
            case 3: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                RectF rectF = new RectF(0.28f, 0.63f, 0.42f, 0.77f);
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(5, new CharClass(25, 75));
                layoutSpec.putEntry(10, new CharClass());
                // Only the first slot of this variant sets key 9 directly; the other five go
                // through putRange with the same bounds.
                layoutSpec.putEntry(9, new CharClass(25, 75));
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
                faceSpec.putEntry(110, rectF, layoutSpec);
                RectF rectF2 = new RectF(0.58f, 0.63f, 0.71999997f, 0.77f);
                TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
                layoutSpec2.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec2.putEntry(6, new CharClass());
                layoutSpec2.putEntry(5, new CharClass(25, 75));
                layoutSpec2.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec2, 9);
                faceSpec.putEntry(111, rectF2, layoutSpec2);
                RectF rectF3 = new RectF(0.43f, 0.78000003f, 0.57f, 0.92f);
                TypedDispatcher layoutSpec3 = new TypedDispatcher(29);
                layoutSpec3.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec3.putEntry(6, new CharClass());
                layoutSpec3.putEntry(5, new CharClass(25, 75));
                layoutSpec3.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec3, 9);
                faceSpec.putEntry(112, rectF3, layoutSpec3);
                // Top row: left, center and right squares share y 0.23 to 0.37, with the center
                // one again 0.43 to 0.57.
                RectF rectF4 = new RectF(0.18f, 0.23000002f, 0.32f, 0.37f);
                TypedDispatcher layoutSpec4 = new TypedDispatcher(29);
                layoutSpec4.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec4.putEntry(6, new CharClass());
                layoutSpec4.putEntry(5, new CharClass(25, 75));
                layoutSpec4.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec4, 9);
                faceSpec.putEntry(113, rectF4, layoutSpec4);
                RectF rectF5 = new RectF(0.43f, 0.23000002f, 0.57f, 0.37f);
                TypedDispatcher layoutSpec5 = new TypedDispatcher(29);
                layoutSpec5.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec5.putEntry(6, new CharClass());
                layoutSpec5.putEntry(5, new CharClass(25, 75));
                layoutSpec5.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec5, 9);
                faceSpec.putEntry(114, rectF5, layoutSpec5);
                RectF rectF6 = new RectF(0.68f, 0.23000002f, 0.82f, 0.37f);
                TypedDispatcher layoutSpec6 = new TypedDispatcher(29);
                layoutSpec6.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec6.putEntry(6, new CharClass());
                layoutSpec6.putEntry(5, new CharClass(25, 75));
                layoutSpec6.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec6, 9);
                faceSpec.putEntry(115, rectF6, layoutSpec6);
                return faceSpec;
            }
            // Variant 4 repeats variant 2's six rectangles under keys 116 to 121; only its last
            // slot sets key 9 directly.
            case 4: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                RectF rectF = new RectF(0.43f, 0.080000006f, 0.57f, 0.22f);
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(5, new CharClass(25, 75));
                layoutSpec.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec, 9);
                faceSpec.putEntry(116, rectF, layoutSpec);
                RectF rectF2 = new RectF(0.18f, 0.28f, 0.32f, 0.42f);
                TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
                layoutSpec2.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec2.putEntry(6, new CharClass());
                layoutSpec2.putEntry(5, new CharClass(25, 75));
                layoutSpec2.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec2, 9);
                faceSpec.putEntry(117, rectF2, layoutSpec2);
                RectF rectF3 = new RectF(0.18f, 0.58f, 0.32f, 0.71999997f);
                TypedDispatcher layoutSpec3 = new TypedDispatcher(29);
                layoutSpec3.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec3.putEntry(6, new CharClass());
                layoutSpec3.putEntry(5, new CharClass(25, 75));
                layoutSpec3.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec3, 9);
                faceSpec.putEntry(118, rectF3, layoutSpec3);
                RectF rectF4 = new RectF(0.68f, 0.28f, 0.82f, 0.42f);
                TypedDispatcher layoutSpec4 = new TypedDispatcher(29);
                layoutSpec4.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec4.putEntry(6, new CharClass());
                layoutSpec4.putEntry(5, new CharClass(25, 75));
                layoutSpec4.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec4, 9);
                faceSpec.putEntry(119, rectF4, layoutSpec4);
                RectF rectF5 = new RectF(0.68f, 0.58f, 0.82f, 0.71999997f);
                TypedDispatcher layoutSpec5 = new TypedDispatcher(29);
                layoutSpec5.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec5.putEntry(6, new CharClass());
                layoutSpec5.putEntry(5, new CharClass(25, 75));
                layoutSpec5.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec5, 9);
                faceSpec.putEntry(120, rectF5, layoutSpec5);
                RectF rectF6 = new RectF(0.43f, 0.78000003f, 0.57f, 0.92f);
                TypedDispatcher layoutSpec6 = new TypedDispatcher(29);
                layoutSpec6.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec6.putEntry(6, new CharClass());
                layoutSpec6.putEntry(5, new CharClass(25, 75));
                layoutSpec6.putEntry(10, new CharClass());
                layoutSpec6.putEntry(9, new CharClass(25, 75));
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
                faceSpec.putEntry(121, rectF6, layoutSpec6);
                return faceSpec;
            }
            // Variant 5 and any value other than 0 to 4 land here: variant 3's six rectangles
            // under keys 141 to 146, with key 9 set directly on the first two slots.
            default: {
                WrapperAdapter faceSpec = new WrapperAdapter(28);
                RectF rectF = new RectF(0.28f, 0.63f, 0.42f, 0.77f);
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                layoutSpec.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(5, new CharClass(25, 75));
                layoutSpec.putEntry(10, new CharClass());
                layoutSpec.putEntry(9, new CharClass(25, 75));
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");
                faceSpec.putEntry(141, rectF, layoutSpec);
                RectF rectF2 = new RectF(0.58f, 0.63f, 0.71999997f, 0.77f);
                TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
                layoutSpec2.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec2.putEntry(6, new CharClass());
                layoutSpec2.putEntry(5, new CharClass(25, 75));
                layoutSpec2.putEntry(10, new CharClass());
                layoutSpec2.putEntry(9, new CharClass(25, 75));
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");
                faceSpec.putEntry(142, rectF2, layoutSpec2);
                RectF rectF3 = new RectF(0.43f, 0.78000003f, 0.57f, 0.92f);
                TypedDispatcher layoutSpec3 = new TypedDispatcher(29);
                layoutSpec3.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec3.putEntry(6, new CharClass());
                layoutSpec3.putEntry(5, new CharClass(25, 75));
                layoutSpec3.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec3, 9);
                faceSpec.putEntry(143, rectF3, layoutSpec3);
                RectF rectF4 = new RectF(0.18f, 0.23000002f, 0.32f, 0.37f);
                TypedDispatcher layoutSpec4 = new TypedDispatcher(29);
                layoutSpec4.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec4.putEntry(6, new CharClass());
                layoutSpec4.putEntry(5, new CharClass(25, 75));
                layoutSpec4.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec4, 9);
                faceSpec.putEntry(144, rectF4, layoutSpec4);
                RectF rectF5 = new RectF(0.43f, 0.23000002f, 0.57f, 0.37f);
                TypedDispatcher layoutSpec5 = new TypedDispatcher(29);
                layoutSpec5.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec5.putEntry(6, new CharClass());
                layoutSpec5.putEntry(5, new CharClass(25, 75));
                layoutSpec5.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec5, 9);
                faceSpec.putEntry(145, rectF5, layoutSpec5);
                RectF rectF6 = new RectF(0.68f, 0.23000002f, 0.82f, 0.37f);
                TypedDispatcher layoutSpec6 = new TypedDispatcher(29);
                layoutSpec6.putEntry(11, new CharClass(new int[]{128, 256, 512}, 3));
                layoutSpec6.putEntry(6, new CharClass());
                layoutSpec6.putEntry(5, new CharClass(25, 75));
                layoutSpec6.putEntry(10, new CharClass());
                LayoutFactory.putRange(25, 75, layoutSpec6, 9);
                faceSpec.putEntry(146, rectF6, layoutSpec6);
                return faceSpec;
            }
        }
    }

    /**
     * Builds per-slot preset values keyed like createLayout. The update methods call
     * presets.get(key) for every layout key and read from the result without a null check, so each
     * key createLayout returns needs an entry here; the constructor only calls this when no map
     * was supplied.
     */
    @Override
    public final HashMap createPresets() {
        switch (this.variant) {
            // One Preference object, built by newPreference(11, 896), is passed for all four keys
            // through two putPreferences calls.
            case 0: {
                HashMap map = new HashMap();
                Preference preference = LayoutFactory.newPreference(11, 896);
                LayoutFactory.putPreferences(160, map, preference, 161, preference);
                LayoutFactory.putPreferences(162, map, preference, 163, preference);
                return map;
            }
            case 1: {
                HashMap map = new HashMap();
                Preference preference = LayoutFactory.newPreference(11, 896);
                LayoutFactory.putPreferences(152, map, preference, 153, preference);
                LayoutFactory.putPreferences(154, map, preference, 155, preference);
                return map;
            }
            // The text designs chain putPreference calls, each passing key 11 and 896, then set
            // keys 5 and 9 to 50 on the returned object; the last one goes in directly under 127.
            // At 50 the update methods get scale factors of 0.5.
            case 2: {
                HashMap map = new HashMap();
                // newPreferencePair receives key 11 with 896 and key 5 with 50; key 9 is added
                // next so the first slot carries the same values as the rest.
                Preference preference = LayoutFactory.newPreferencePair(11, 896, 5, 50);
                preference.putInt(9, 50);
                Preference preference1 = LayoutFactory.putPreference(122, map, preference, 11, 896);
                preference1.putInt(5, 50);
                preference1.putInt(9, 50);
                Preference preference2 = LayoutFactory.putPreference(123, map, preference1, 11, 896);
                preference2.putInt(5, 50);
                preference2.putInt(9, 50);
                Preference preference3 = LayoutFactory.putPreference(124, map, preference2, 11, 896);
                preference3.putInt(5, 50);
                preference3.putInt(9, 50);
                Preference preference4 = LayoutFactory.putPreference(125, map, preference3, 11, 896);
                preference4.putInt(5, 50);
                preference4.putInt(9, 50);
                Preference preference5 = LayoutFactory.putPreference(126, map, preference4, 11, 896);
                preference5.putInt(5, 50);
                preference5.putInt(9, 50);
                // Direct put for the sixth key, mirroring how componentSpecs is closed in the
                // constructor.
                map.put(127, preference5);
                return map;
            }
            // Same chain as variant 2 under keys 110 to 115.
            case 3: {
                HashMap map = new HashMap();
                Preference preference = LayoutFactory.newPreferencePair(11, 896, 5, 50);
                preference.putInt(9, 50);
                Preference preference1 = LayoutFactory.putPreference(110, map, preference, 11, 896);
                preference1.putInt(5, 50);
                preference1.putInt(9, 50);
                Preference preference2 = LayoutFactory.putPreference(111, map, preference1, 11, 896);
                preference2.putInt(5, 50);
                preference2.putInt(9, 50);
                Preference preference3 = LayoutFactory.putPreference(112, map, preference2, 11, 896);
                preference3.putInt(5, 50);
                preference3.putInt(9, 50);
                Preference preference4 = LayoutFactory.putPreference(113, map, preference3, 11, 896);
                preference4.putInt(5, 50);
                preference4.putInt(9, 50);
                Preference preference5 = LayoutFactory.putPreference(114, map, preference4, 11, 896);
                preference5.putInt(5, 50);
                preference5.putInt(9, 50);
                map.put(115, preference5);
                return map;
            }
            // Same chain under keys 116 to 121.
            case 4: {
                HashMap map = new HashMap();
                Preference preference = LayoutFactory.newPreferencePair(11, 896, 5, 50);
                preference.putInt(9, 50);
                Preference preference1 = LayoutFactory.putPreference(116, map, preference, 11, 896);
                preference1.putInt(5, 50);
                preference1.putInt(9, 50);
                Preference preference2 = LayoutFactory.putPreference(117, map, preference1, 11, 896);
                preference2.putInt(5, 50);
                preference2.putInt(9, 50);
                Preference preference3 = LayoutFactory.putPreference(118, map, preference2, 11, 896);
                preference3.putInt(5, 50);
                preference3.putInt(9, 50);
                Preference preference4 = LayoutFactory.putPreference(119, map, preference3, 11, 896);
                preference4.putInt(5, 50);
                preference4.putInt(9, 50);
                Preference preference5 = LayoutFactory.putPreference(120, map, preference4, 11, 896);
                preference5.putInt(5, 50);
                preference5.putInt(9, 50);
                map.put(121, preference5);
                return map;
            }
            // Variant 5 and any value other than 0 to 4: same chain under keys 141 to 146.
            default: {
                HashMap map = new HashMap();
                Preference preference = LayoutFactory.newPreferencePair(11, 896, 5, 50);
                preference.putInt(9, 50);
                Preference preference1 = LayoutFactory.putPreference(141, map, preference, 11, 896);
                preference1.putInt(5, 50);
                preference1.putInt(9, 50);
                Preference preference2 = LayoutFactory.putPreference(142, map, preference1, 11, 896);
                preference2.putInt(5, 50);
                preference2.putInt(9, 50);
                Preference preference3 = LayoutFactory.putPreference(143, map, preference2, 11, 896);
                preference3.putInt(5, 50);
                preference3.putInt(9, 50);
                Preference preference4 = LayoutFactory.putPreference(144, map, preference3, 11, 896);
                preference4.putInt(5, 50);
                preference4.putInt(9, 50);
                Preference preference5 = LayoutFactory.putPreference(145, map, preference4, 11, 896);
                preference5.putInt(5, 50);
                preference5.putInt(9, 50);
                map.put(146, preference5);
                return map;
            }
        }
    }

    /**
     * Builds the face-wide preference used when the constructor received none. setScreenSize reads
     * key 20 with getInt(20, 0), and the update methods call getColor(key, null).getValue() on
     * some color keys, so each variant must hold every color key its own update method
     * dereferences.
     */
    @Override
    public final Preference createDefaultPreference() {
        switch (this.variant) {
            case 0: {
                // Key 21 starts at -5, the style where updateHyggeFace both shows the digits and
                // draws the non-minimal clock; -6 hides the digits, -7 draws the minimal clock and
                // -8 does both.
                Preference preference = LayoutFactory.newPreference(21, -5);
                preference.putColor(12, new ColorPref("#C8E6C9"));
                preference.putColor(22, new ColorPref(-1, 0));
                preference.putColor(1, new ColorPref("#D9D9D9"));
                preference.putColor(2, new ColorPref("#D9D9D9"));
                // Key 20 of 28 gives 28 × 400 / 200 = 56 in setScreenSize for height 400, before
                // c_2.D is applied.
                preference.putInt(20, 28);
                LayoutFactory.putColorValue(-3355444, 0, preference, 10);
                return preference;
            }
            // Variant 1 needs keys 1, 2 and 22, because updateNothingAnalogFace calls getValue on
            // all three.
            case 1: {
                Preference preference = new Preference();
                preference.putColor(1, new ColorPref(-1, 0));
                LayoutFactory.putColorValue(-1, 0, preference, 2);
                // 27 with height 400 gives 27 × 400 / 100 = 108 in setScreenSize.
                preference.putInt(20, 27);
                preference.putColor(10, new ColorPref(-3355444, 0));
                // -12303292 is 0xFF444444, the value of Color.DKGRAY, -3355444 is 0xFFCCCCCC,
                // Color.LTGRAY, and -1 is opaque white.
                preference.putColor(22, new ColorPref(-12303292, 0));
                return preference;
            }
            // Variant 2 sets colors under keys 1, 2 and 3, which updateNothingFace applies to the
            // hour, minute and second text, and key 20 of 25.
            case 2: {
                Preference preference = new Preference();
                preference.putColor(1, new ColorPref(Color.parseColor("#BBDEFB"), 0));
                preference.putColor(2, new ColorPref(-1, 0));
                preference.putColor(3, new ColorPref(-1, 0));
                preference.putInt(20, 25);
                LayoutFactory.putColorValue(-3355444, 0, preference, 10);
                return preference;
            }
            // Variant 3 has one clock text, colored from key 12 in setScreenSize and
            // updatePixelHorizontalFace.
            case 3: {
                Preference preference = new Preference();
                preference.putColor(12, new ColorPref(Color.parseColor("#BBDEFB"), 0));
                preference.putInt(20, 25);
                LayoutFactory.putColorValue(-3355444, 0, preference, 10);
                return preference;
            }
            // Variant 4 colors its hour and minute text through keys 1 and 2 and sets key 20 to
            // 28.
            case 4: {
                Preference preference = new Preference();
                preference.putColor(1, new ColorPref(Color.parseColor("#E5EE9C"), 0));
                preference.putColor(2, new ColorPref(-1, 0));
                preference.putInt(20, 28);
                LayoutFactory.putColorValue(-3355444, 0, preference, 10);
                return preference;
            }
            // Retro defaults: key 12 for the clock text and key 20 of 32, so a 300 by 400 screen
            // gives 32 × 300 / 100 = 96 before c_2.D.
            default: {
                Preference preference = new Preference();
                LayoutFactory.putColorValue(-1, 0, preference, 12);
                preference.putInt(20, 32);
                preference.putColor(10, new ColorPref(-3355444, 0));
                return preference;
            }
        }
    }

    /**
     * Lists, for each design, the preference keys with their allowed values or bounds. Each key 20
     * default from createDefaultPreference falls inside the bounds here: 28 in 20–36, 27 in 23–30,
     * 25 in 15–35 for variants 2 and 3, 28 in 20–40 and 32 in 25–40.
     */
    @Override
    public final TypedDispatcher createSlots() {
        switch (this.variant) {
            case 0: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                // Key 21 offers the four styles -5 to -8 that updateHyggeFace tests; the default
                // -5 is the first.
                layoutSpec.putEntry(21, new CharClass(new int[]{-5, -6, -7, -8}, 2));
                layoutSpec.putEntry(12, valueRange);
                // The same valueRange object serves every color key of this design, so changing it
                // affects keys 12, 22, 1, 2, 6 and 10 together.
                layoutSpec.putEntry(22, valueRange);
                layoutSpec.putEntry(1, valueRange);
                layoutSpec.putEntry(2, valueRange);
                LayoutFactory.putRange(20, 36, layoutSpec, 20);
                layoutSpec.putEntry(6, valueRange);
                layoutSpec.putEntry(10, valueRange);
                return layoutSpec;
            }
            case 1: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                layoutSpec.putEntry(1, valueRange);
                layoutSpec.putEntry(2, valueRange);
                // Variant 1 bounds key 20 from 23 to 30, the narrowest span of all, around its
                // default 27.
                LayoutFactory.putRange(23, 30, layoutSpec, 20);
                layoutSpec.putEntry(6, valueRange);
                layoutSpec.putEntry(10, valueRange);
                layoutSpec.putEntry(22, valueRange);
                return layoutSpec;
            }
            case 2: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                // colors is set to {1, 4} on the CharClass shared by this design's color keys.
                valueRange.colors = new int[]{1, 4};
                layoutSpec.putEntry(1, valueRange);
                layoutSpec.putEntry(2, valueRange);
                layoutSpec.putEntry(3, valueRange);
                // 15 to 35 bounds key 20 for variant 2; at height 400 that spans text sizes 60 to
                // 140 in setScreenSize.
                layoutSpec.putEntry(20, new CharClass(15, 35));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                return layoutSpec;
            }
            case 3: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                valueRange.colors = new int[]{1, 4};
                // putOption gets the shared valueRange for key 12 together with the bounds 15 and
                // 35, and what it returns is stored under key 20.
                layoutSpec.putEntry(20, LayoutFactory.putOption(layoutSpec, 12, valueRange, 15, 35));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                return layoutSpec;
            }
            case 4: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                valueRange.colors = new int[]{1, 4};
                layoutSpec.putEntry(1, valueRange);
                layoutSpec.putEntry(2, valueRange);
                // Variant 4 bounds key 20 from 20 to 40; with a smaller side of 400 that gives
                // sizes 80 to 160.
                layoutSpec.putEntry(20, new CharClass(20, 40));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                return layoutSpec;
            }
            default: {
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                CharClass valueRange = new CharClass();
                valueRange.colors = new int[]{1, 4};
                // Retro passes key 12 with the shared valueRange and the bounds 25 and 40 for key
                // 20.
                layoutSpec.putEntry(20, LayoutFactory.putOption(layoutSpec, 12, valueRange, 25, 40));
                layoutSpec.putEntry(6, new CharClass());
                layoutSpec.putEntry(10, new CharClass());
                return layoutSpec;
            }
        }
    }

    /**
     * Switches between the interactive and ambient look. After super.setAmbient, the design's
     * update method recolors the views, then the shared animator eases the clock text, and for
     * variants 0 and 1 also the dial and the parent width, from their current sizes toward the
     * target of the new mode.
     */
    @Override
    public final void setAmbient(boolean z) {
        switch (this.variant) {
            case 0: {
                // super.setAmbient runs before the update so the recoloring sees the mode state
                // the base class keeps; updateHyggeFace reads this.ambient to force the minimal
                // dial.
                super.setAmbient(z);
                updateHyggeFace();
                // Both listener kinds are removed before cancel, so the previous transition's
                // listeners get neither the cancel and end callbacks nor further frames and cannot
                // overwrite the sizes the new one sets.
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                HyggeClock hyggeClock = (HyggeClock) view.findViewById(R.id.clock);
                ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                // 0.97 is this design's ambient scale; it becomes 1.0 below when leaving ambient,
                // so scale − sizeFr is the change the clock's size fraction has to make.
                float scale = 0.97f;
                // With screenWidth 400 the ambient target is (int)(400 × 0.97) = 388; the start
                // width comes from the current layout params, so the delta is -12 when starting
                // from the full 400 set by setScreenSize.
                int targetWidth = z ? (int) (this.screenWidth * 0.97f) : this.screenWidth;
                int startWidth = layoutParams.width;
                int widthDelta = targetWidth - startWidth;
                // textSize 56 gives an ambient target of 56 × 0.97 = 54.32; leaving ambient
                // targets 56 again.
                float targetSize = z ? this.textSize * 0.97f : this.textSize;
                // The start value comes from the view's present size rather than the other mode's
                // target, so a transition cut short by this call begins where it stopped.
                float startSize = com.bumptech.glide.c_2.D(hoursView.getTextSize());
                float sizeDelta = targetSize - startSize;
                if (!z) {
                    scale = 1.0f;
                }
                float sizeFr = hyggeClock.getSizeFr();
                // This animator runs from 0 to 1, and ClockScaleListener receives each start value
                // paired with its delta rather than absolute endpoints.
                this.animator.setFloatValues(0.0f, 1.0f);
                this.animator.addListener(new ColorRestoreListener(this, z, hoursView, minutesView, 0));
                this.animator.addUpdateListener(new ClockScaleListener(hyggeClock, sizeFr, scale - sizeFr, layoutParams, startWidth, widthDelta, parentView, startSize, sizeDelta, hoursView, minutesView, 0));
                this.animator.start();
                return;
            }
            case 1: {
                super.setAmbient(z);
                updateNothingAnalogFace();
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                NothingAnalogClock nothingAnalogClock = (NothingAnalogClock) view.findViewById(R.id.clock);
                ViewGroup.LayoutParams layoutParams = parentView.getLayoutParams();
                // Variant 1 shrinks by 0.9 instead: screenWidth 400 gives a target width of 360
                // and textSize 108 gives 97.2.
                float scale = 0.9f;
                int targetWidth = z ? (int) (this.screenWidth * 0.9f) : this.screenWidth;
                int startWidth = layoutParams.width;
                int widthDelta = targetWidth - startWidth;
                float targetSize = z ? this.textSize * 0.9f : this.textSize;
                float startSize = com.bumptech.glide.c_2.D(hoursView.getTextSize());
                float sizeDelta = targetSize - startSize;
                if (!z) {
                    scale = 1.0f;
                }
                // getSizeFr supplies the clock's present size fraction as the start of its
                // animated change.
                float sizeFr = nothingAnalogClock.getSizeFr();
                this.animator.setFloatValues(0.0f, 1.0f);
                this.animator.addListener(new ColorRestoreListener(this, z, hoursView, minutesView, 1));
                this.animator.addUpdateListener(new ClockScaleListener(nothingAnalogClock, sizeFr, scale - sizeFr, layoutParams, startWidth, widthDelta, parentView, startSize, sizeDelta, hoursView, minutesView, 1));
                this.animator.start();
                return;
            }
            // Variant 2 animates the text size only, with no width or dial change.
            case 2: {
                super.setAmbient(z);
                updateNothingFace();
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                TextView secondsView = (TextView) view.findViewById(R.id.secs_tv);
                // Factor 0.9: a textSize of 100 becomes 90 in ambient mode.
                float targetSize = this.textSize;
                if (z) {
                    targetSize *= 0.9f;
                }
                // setFloatValues receives the absolute start and end sizes here, unlike variants 0
                // and 1, which animate from 0 to 1.
                this.animator.setFloatValues(com.bumptech.glide.c_2.D(hoursView.getTextSize()), targetSize);
                // Both listeners receive all three text views, seconds included.
                this.animator.addListener(new androidx.fragment.app.AmbientTransitionListener(this, z, hoursView, minutesView, secondsView));
                this.animator.addUpdateListener(new LayoutUpdateListener(hoursView, minutesView, secondsView));
                this.animator.start();
                return;
            }
            // Variant 3 scales its single clock text by 0.92: 90 becomes 82.8.
            case 3: {
                super.setAmbient(z);
                updatePixelHorizontalFace();
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                TextView clockView = (TextView) this.rootView.findViewById(R.id.clock_tv);
                float targetSize = this.textSize;
                if (z) {
                    targetSize *= 0.92f;
                }
                // Starts from clock_tv's present size so an interrupted transition does not jump.
                this.animator.setFloatValues(com.bumptech.glide.c_2.D(clockView.getTextSize()), targetSize);
                this.animator.addListener(new FadeListener(this, z, clockView, 0));
                this.animator.addUpdateListener(new TextSizeListener(clockView, 0));
                this.animator.start();
                return;
            }
            // Variant 4 shrinks hour and minute text by 0.92: 112 becomes 103.04.
            case 4: {
                super.setAmbient(z);
                updatePixelVerticalFace();
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                float targetSize = this.textSize;
                if (z) {
                    targetSize *= 0.92f;
                }
                this.animator.setFloatValues(com.bumptech.glide.c_2.D(hoursView.getTextSize()), targetSize);
                // ColorRestoreListener is shared with variants 0 and 1 and gets 2 as its last
                // argument here.
                this.animator.addListener(new ColorRestoreListener(this, z, hoursView, minutesView, 2));
                this.animator.addUpdateListener(new ViewUpdateListener(hoursView, minutesView, 2));
                this.animator.start();
                return;
            }
            // Retro shrinks the least, by 0.95: 96 becomes 91.2.
            default: {
                super.setAmbient(z);
                updateRetroFace();
                this.animator.removeAllListeners();
                this.animator.removeAllUpdateListeners();
                this.animator.cancel();
                TextView clockView = (TextView) this.rootView.findViewById(R.id.clock_tv);
                float targetSize = this.textSize;
                if (z) {
                    targetSize *= 0.95f;
                }
                this.animator.setFloatValues(com.bumptech.glide.c_2.D(clockView.getTextSize()), targetSize);
                this.animator.addListener(new FadeListener(this, z, clockView, 1));
                this.animator.addUpdateListener(new TextSizeListener(clockView, 1));
                this.animator.start();
                return;
            }
        }
    }

    /**
     * Renders the current time: the shared calendar is set to now, the text and dial views take
     * it, and the detached tree is measured to exactly the rectangle's size, laid out and drawn
     * onto the canvas. Measure and layout have to run before draw, since nothing else sizes this
     * tree.
     */
    @Override
    public final void draw(Canvas canvas, Rect rect) {
        switch (this.variant) {
            case 0: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                // this.calendar is shared with the update methods, which also set it to now.
                calendar.setTimeInMillis(currentTimeMillis);
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                HyggeClock hyggeClock = (HyggeClock) view.findViewById(R.id.clock);
                // HH or hh is picked by the system 24-hour setting: at 15:07 the hour text shows
                // 15 or 03 and the minute text 07.
                hoursView.setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH" : "hh", calendar));
                minutesView.setText(DateFormat.format("mm", calendar));
                // The dial receives the same calendar the digits were formatted from, so both show
                // the same moment.
                hyggeClock.setTime(calendar);
                // EXACTLY forces the root to the rectangle's width and height whatever its layout
                // requests.
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                // layout assigns the measured bounds so the children get their positions before
                // drawing.
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
            case 1: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                NothingAnalogClock nothingAnalogClock = (NothingAnalogClock) view.findViewById(R.id.clock);
                // Variant 1 follows the same sequence with a NothingAnalogClock dial.
                hoursView.setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH" : "hh", calendar));
                minutesView.setText(DateFormat.format("mm", calendar));
                nothingAnalogClock.setTime(calendar);
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
            case 2: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                // Variant 2 sets hours and minutes only; the seconds view is not written here.
                hoursView.setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH" : "hh", calendar));
                minutesView.setText(DateFormat.format("mm", calendar));
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
            case 3: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                // Variant 3 formats one clock text from a single pattern, HH:mm or hh:mm, so 15:07
                // shows as 15:07 or 03:07.
                View view = this.rootView;
                ((TextView) view.findViewById(R.id.clock_tv)).setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH:mm" : "hh:mm", calendar));
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
            case 4: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                View view = this.rootView;
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                // Variant 4 writes hours and minutes separately with the same patterns as variant
                // 2.
                hoursView.setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH" : "hh", calendar));
                minutesView.setText(DateFormat.format("mm", calendar));
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
            default: {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar calendar = this.calendar;
                calendar.setTimeInMillis(currentTimeMillis);
                // Retro formats clock_tv the same way as variant 3.
                View view = this.rootView;
                ((TextView) view.findViewById(R.id.clock_tv)).setText(DateFormat.format(DateFormat.is24HourFormat(this.context) ? "HH:mm" : "hh:mm", calendar));
                view.measure(View.MeasureSpec.makeMeasureSpec(rect.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rect.height(), View.MeasureSpec.EXACTLY));
                view.layout(rect.left, rect.top, rect.right, rect.bottom);
                view.draw(canvas);
                return;
            }
        }
    }

    /**
     * Records the screen size, stretches parent_lt to it for the designs that have one here,
     * derives textSize from preference key 20, applies it to the clock text and reruns the
     * design's update. setAmbient later uses screenWidth and textSize as its non-ambient targets,
     * so this has to run before the first ambient change.
     */
    @Override
    public final void setScreenSize(int width, int height) {
        switch (this.variant) {
            case 0: {
                this.screenWidth = width;
                this.screenHeight = height;
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                // The cast requires parent_lt to sit inside a LinearLayout in the inflated layout;
                // any other parent type would throw ClassCastException here.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                parentView.setLayoutParams(layoutParams);
                // Variant 0 divides by 200: key 20 of 28 and height 400 give 28 × 400 / 200 = 56.
                // The product is an int and the division is in float, so no fraction is lost
                // before dividing.
                this.textSize = com.bumptech.glide.c_2.D(this.preference.getInt(20, 0) * height / 200.0f);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                // setTextSize(float) takes scaled pixels, while setAmbient reads back getTextSize,
                // which reports pixels.
                hoursView.setTextSize(this.textSize);
                minutesView.setTextSize(this.textSize);
                // The update reruns so colors and the minimal flag reflect the current preference
                // after the resize.
                updateHyggeFace();
                return;
            }
            case 1: {
                this.screenWidth = width;
                this.screenHeight = height;
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                parentView.setLayoutParams(layoutParams);
                // Variant 1 divides by 100, twice variant 0's scale: 27 × 400 / 100 = 108.
                this.textSize = com.bumptech.glide.c_2.D(this.preference.getInt(20, 0) * height / 100.0f);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                hoursView.setTextSize(this.textSize);
                minutesView.setTextSize(this.textSize);
                updateNothingAnalogFace();
                return;
            }
            case 2: {
                this.screenWidth = width;
                this.screenHeight = height;
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                parentView.setLayoutParams(layoutParams);
                Preference preference = this.preference;
                // Variant 2 sizes its text from height only, like variants 0 and 1.
                this.textSize = com.bumptech.glide.c_2.D(preference.getInt(20, 0) * height / 100.0f);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                hoursView.setTextSize(this.textSize);
                minutesView.setTextSize(this.textSize);
                // Keys 1 and 2 are reapplied to the hour and minute text after the resize.
                applyTextPrefAlpha(hoursView, preference.getColor(1, null));
                applyTextPrefAlpha(minutesView, preference.getColor(2, null));
                updateNothingFace();
                return;
            }
            case 3: {
                this.screenWidth = width;
                this.screenHeight = height;
                // Variant 3 does not resize parent_lt and sizes its text from the smaller side: a
                // 360 by 400 screen uses 360, so 25 × 360 / 100 = 90.
                int min = Math.min(width, height);
                Preference preference = this.preference;
                this.textSize = com.bumptech.glide.c_2.D(preference.getInt(20, 0) * min / 100.0f);
                TextView clockView = (TextView) this.rootView.findViewById(R.id.clock_tv);
                clockView.setTextSize(this.textSize);
                // Key 12 colors the single clock text.
                applyTextPrefAlpha(clockView, preference.getColor(12, null));
                updatePixelHorizontalFace();
                return;
            }
            case 4: {
                this.screenWidth = width;
                this.screenHeight = height;
                View view = this.rootView;
                View parentView = view.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parentView.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                parentView.setLayoutParams(layoutParams);
                // Variant 4 resizes parent_lt like variants 0 to 2 but, like variant 3, sizes text
                // from the smaller side.
                int min = Math.min(width, height);
                Preference preference = this.preference;
                this.textSize = com.bumptech.glide.c_2.D(preference.getInt(20, 0) * min / 100.0f);
                TextView hoursView = (TextView) view.findViewById(R.id.hrs_tv);
                TextView minutesView = (TextView) view.findViewById(R.id.mins_tv);
                hoursView.setTextSize(this.textSize);
                minutesView.setTextSize(this.textSize);
                applyTextPrefAlpha(hoursView, preference.getColor(1, null));
                applyTextPrefAlpha(minutesView, preference.getColor(2, null));
                updatePixelVerticalFace();
                return;
            }
            default: {
                this.screenWidth = width;
                this.screenHeight = height;
                // Retro matches variant 3: no parent resize, text from the smaller side, color
                // from key 12.
                int min = Math.min(width, height);
                Preference preference = this.preference;
                this.textSize = com.bumptech.glide.c_2.D(preference.getInt(20, 0) * min / 100.0f);
                TextView clockView = (TextView) this.rootView.findViewById(R.id.clock_tv);
                clockView.setTextSize(this.textSize);
                applyTextPrefAlpha(clockView, preference.getColor(12, null));
                updateRetroFace();
                return;
            }
        }
    }

    /**
     * Pushes the preference into the HyggeClock design: hour and minute text colors, the dial's
     * primary and secondary colors and minimal flag, the tick color, and digit visibility from
     * style key 21, then walks the slot keys 160 to 163. It runs from the constructor, setAmbient
     * and setScreenSize.
     */
    public void updateHyggeFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        HyggeTick hyggeTick = (HyggeTick) view.findViewById(R.id.tick);
        HyggeClock hyggeClock = (HyggeClock) view.findViewById(R.id.clock);
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.mins_tv);
        Preference preference = this.preference;
        applyTextPrefAlpha(textView, preference.getColor(1, null));
        applyTextPrefAlpha(textView2, preference.getColor(2, null));
        // getColor(12, null) and getColor(22, null) are dereferenced, so the preference has to
        // hold both; variant 0's defaults set them.
        int primaryColor = applyAmbientColor(preference.getColor(12, null).getValue());
        int secondaryColor = applyAmbientColor(preference.getColor(22, null).getValue());
        // The dial goes minimal for styles -7 and -8, and in ambient mode whatever the style.
        boolean z = preference.getInt(21, 0) == -7 || preference.getInt(21, 0) == -8 || this.ambient;
        hyggeClock.primaryColor = primaryColor;
        hyggeClock.secondaryColor = secondaryColor;
        hyggeClock.minimal = z;
        // The dial's colors and flag are public fields, so invalidate is needed for the next draw
        // to repaint with them.
        hyggeClock.invalidate();
        if (this.ambient) {
            getAmbientBrightness();
        }
        // The tick color comes from key 22, the same key as the dial's secondary color, but
        // through applyAmbientTint rather than applyAmbientColor.
        int tickColor = applyAmbientTint(preference.getColor(22, null).getValue());
        hyggeTick.paint.setColor(tickColor);
        hyggeTick.invalidate();
        // Digits hide for styles -6 and -8 and show for -5 and -7.
        if (preference.getInt(21, 0) != -6 && preference.getInt(21, 0) != -8) {
            textView.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
        }
        // createLayout builds a new adapter on each call just to supply the key list.
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            // The preset for each key has to exist, since getColor is called on it directly.
            Preference presetPref = (Preference) this.presets.get(key);
            applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            ColorPref colorPref = presetPref.getColor(6, preference.getColor(6, null));
            if (colorPref != null) {
                new ColorPref(applyAmbientTint(colorPref.getValue()), 0);
            }
            // Boxing passes the key to remove as an object, so it matches an entry rather than
            // being taken as an int position.
            hyggeTick.entries.remove(Integer.valueOf(key));
            hyggeTick.invalidate();
        }
    }

    /**
     * Same flow as updateHyggeFace for variant 1, without a style key: the analog hands take their
     * colors from keys 1 and 2, the same keys as the hour and minute text, and the tick from key
     * 22; slots are keys 152 to 155.
     */
    public void updateNothingAnalogFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.mins_tv);
        NothingTick nothingTick = (NothingTick) view.findViewById(R.id.tick);
        NothingAnalogClock nothingAnalogClock = (NothingAnalogClock) view.findViewById(R.id.clock);
        Preference preference = this.preference;
        applyTextPrefAlpha(textView, preference.getColor(1, null));
        applyTextPrefAlpha(textView2, preference.getColor(2, null));
        // Keys 1 and 2 are dereferenced here, so variant 1's defaults must set them.
        int hourColor = applyAmbientColor(preference.getColor(1, null).getValue());
        int minuteColor = applyAmbientColor(preference.getColor(2, null).getValue());
        nothingAnalogClock.hourColor = hourColor;
        nothingAnalogClock.minuteColor = minuteColor;
        nothingAnalogClock.invalidate();
        if (this.ambient) {
            getAmbientBrightness();
        }
        // Key 22 has to be present as well, since its getValue is called for the tick.
        int tickColor = applyAmbientTint(preference.getColor(22, null).getValue());
        nothingTick.paint.setColor(tickColor);
        nothingTick.invalidate();
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            Preference presetPref = (Preference) this.presets.get(key);
            applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            ColorPref colorPref = presetPref.getColor(6, preference.getColor(6, null));
            if (colorPref != null) {
                new ColorPref(applyAmbientTint(colorPref.getValue()), 0);
            }
            // Same boxed removal as in updateHyggeFace, then a repaint of the tick view.
            nothingTick.entries.remove(Integer.valueOf(key));
            nothingTick.invalidate();
        }
    }

    /**
     * Colors the hour, minute and second text, then, for each of the six slot keys, hides the
     * slot's container, value, icon and title views and sizes its icon and text from that slot's
     * preset scales, coloring the text from the face preference and the preset.
     */
    public void updateNothingFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.mins_tv);
        TextView textView3 = (TextView) view.findViewById(R.id.secs_tv);
        Preference preference = this.preference;
        applyTextPrefAlpha(textView, preference.getColor(1, null));
        applyTextPrefAlpha(textView2, preference.getColor(2, null));
        applyTextPrefAlpha(textView3, preference.getColor(3, null));
        // Walks keys 122 to 127; componentSpecs has to hold each one, since layoutId, textId and
        // iconId are used without checks.
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View compView = view.findViewById(slot.layoutId);
            View valueView = compView.findViewById(slot.textId);
            View titleView = compView.findViewById(slot.titleId);
            ImageView iconView = (ImageView) compView.findViewById(slot.iconId);
            // Every part is set GONE on each pass; titleView is checked because slots built
            // without a titleId may have none.
            compView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            Preference presetPref = (Preference) this.presets.get(key);
            // Text and title are looked up again from the root, by the same ids as above.
            TextView valueText = (TextView) view.findViewById(slot.textId);
            TextView titleText = (TextView) view.findViewById(slot.titleId);
            View iconView2 = view.findViewById(slot.iconId);
            // VISIBLE is 0, so the icon base is 35 only when neither the value text nor a title is
            // visible, and 25 when either shows.
            float iconSize = valueText.getVisibility() != 0 && (titleText == null || titleText.getVisibility() != 0) ? 35.0f : 25.0f;
            // Keys 5 and 9 of the slot preset are divided by 100: the default 50 becomes 0.5.
            float iconScaleFactor = presetPref.getInt(5, 0) / 100.0f;
            float scaleFactor = presetPref.getInt(9, 0) / 100.0f;
            // With base 35 and factor 0.5 the product is 17.5; it goes through c_2.f and is
            // truncated to an int that sets both sides of the square icon.
            int dp = (int) com.bumptech.glide.c_2.f(iconSize * iconScaleFactor);
            // The cast requires the icon's parent to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView2.getLayoutParams();
            layoutParams.width = dp;
            layoutParams.height = dp;
            iconView2.setLayoutParams(layoutParams);
            // Key 10 is resolved through colorOf from the face preference and the slot preset,
            // then passed through applyAmbientTint.
            int textColor = applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            // Value text is 25 × factor: 12.5 at the default 50, and from 6.25 to 18.75 over the
            // 25–75 bounds in createLayout.
            valueText.setTextSize(scaleFactor * 25.0f);
            valueText.setTextColor(textColor);
            if (titleText != null) {
                titleText.setTextSize(scaleFactor * 20.0f);
                // Title text is 20 × factor, 10 at the default; its color comes from key 6, with
                // an opaque-white ColorPref passed where the value text's call passes null.
                titleText.setTextColor(applyAmbientTint(LayoutFactory.colorOf(preference, 6, new ColorPref(-1, 0), presetPref, 6)));
            }
        }
    }

    /**
     * Same per-slot pass as updateNothingFace over keys 110 to 115, but the only clock view is
     * clock_tv, colored from key 12.
     */
    public void updatePixelHorizontalFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        TextView clockView = (TextView) view.findViewById(R.id.clock_tv);
        Preference preference = this.preference;
        applyTextPrefAlpha(clockView, preference.getColor(12, null));
        // componentSpecs must hold each of 110 to 115 for the dereferences below.
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View compView = view.findViewById(slot.layoutId);
            View valueView = compView.findViewById(slot.textId);
            View titleView = compView.findViewById(slot.titleId);
            ImageView iconView = (ImageView) compView.findViewById(slot.iconId);
            compView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            Preference presetPref = (Preference) this.presets.get(key);
            TextView valueText = (TextView) view.findViewById(slot.textId);
            TextView titleText = (TextView) view.findViewById(slot.titleId);
            View iconView2 = view.findViewById(slot.iconId);
            // Same icon base rule: 35 when neither text nor title is visible, otherwise 25.
            float iconSize = valueText.getVisibility() != 0 && (titleText == null || titleText.getVisibility() != 0) ? 35.0f : 25.0f;
            float iconScaleFactor = presetPref.getInt(5, 0) / 100.0f;
            float scaleFactor = presetPref.getInt(9, 0) / 100.0f;
            int dp = (int) com.bumptech.glide.c_2.f(iconSize * iconScaleFactor);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView2.getLayoutParams();
            layoutParams.width = dp;
            layoutParams.height = dp;
            iconView2.setLayoutParams(layoutParams);
            int textColor = applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            // Slot text sizes match variant 2: 25 × factor for values and 20 × factor for titles.
            valueText.setTextSize(scaleFactor * 25.0f);
            valueText.setTextColor(textColor);
            if (titleText != null) {
                titleText.setTextSize(scaleFactor * 20.0f);
                titleText.setTextColor(applyAmbientTint(LayoutFactory.colorOf(preference, 6, new ColorPref(-1, 0), presetPref, 6)));
            }
        }
    }

    /**
     * Same as updateNothingFace without a seconds view: hour and minute colors from keys 1 and 2,
     * slots keyed 116 to 121.
     */
    public void updatePixelVerticalFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        TextView textView = (TextView) view.findViewById(R.id.hrs_tv);
        TextView textView2 = (TextView) view.findViewById(R.id.mins_tv);
        Preference preference = this.preference;
        applyTextPrefAlpha(textView, preference.getColor(1, null));
        applyTextPrefAlpha(textView2, preference.getColor(2, null));
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View compView = view.findViewById(slot.layoutId);
            View valueView = compView.findViewById(slot.textId);
            View titleView = compView.findViewById(slot.titleId);
            ImageView iconView = (ImageView) compView.findViewById(slot.iconId);
            compView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            Preference presetPref = (Preference) this.presets.get(key);
            TextView valueText = (TextView) view.findViewById(slot.textId);
            TextView titleText = (TextView) view.findViewById(slot.titleId);
            View iconView2 = view.findViewById(slot.iconId);
            // Icon base 35 or 25 again, scaled by the slot's key 5 value over 100.
            float iconSize = valueText.getVisibility() != 0 && (titleText == null || titleText.getVisibility() != 0) ? 35.0f : 25.0f;
            float iconScaleFactor = presetPref.getInt(5, 0) / 100.0f;
            float scaleFactor = presetPref.getInt(9, 0) / 100.0f;
            int dp = (int) com.bumptech.glide.c_2.f(iconSize * iconScaleFactor);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView2.getLayoutParams();
            layoutParams.width = dp;
            layoutParams.height = dp;
            iconView2.setLayoutParams(layoutParams);
            int textColor = applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            // At the default 50 the value text is 12.5 and the title 10.
            valueText.setTextSize(scaleFactor * 25.0f);
            valueText.setTextColor(textColor);
            if (titleText != null) {
                titleText.setTextSize(scaleFactor * 20.0f);
                titleText.setTextColor(applyAmbientTint(LayoutFactory.colorOf(preference, 6, new ColorPref(-1, 0), presetPref, 6)));
            }
        }
    }

    /**
     * Retro form of the per-slot pass over keys 141 to 146, with clock_tv colored from key 12 and
     * larger slot text than the other designs.
     */
    public void updateRetroFace() {
        this.calendar.setTimeInMillis(System.currentTimeMillis());
        View view = this.rootView;
        TextView clockView = (TextView) view.findViewById(R.id.clock_tv);
        Preference preference = this.preference;
        applyTextPrefAlpha(clockView, preference.getColor(12, null));
        for (int key : createLayout().getKeys()) {
            ComponentIds slot = (ComponentIds) this.componentSpecs.get(key);
            // a slot with an active entry is rejected
            if (this.activeColors.get(key) != null) {
                throw new ClassCastException();
            }
            View compView = view.findViewById(slot.layoutId);
            View valueView = compView.findViewById(slot.textId);
            View titleView = compView.findViewById(slot.titleId);
            ImageView iconView = (ImageView) compView.findViewById(slot.iconId);
            compView.setVisibility(View.GONE);
            valueView.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
            Preference presetPref = (Preference) this.presets.get(key);
            TextView valueText = (TextView) view.findViewById(slot.textId);
            TextView titleText = (TextView) view.findViewById(slot.titleId);
            View iconView2 = view.findViewById(slot.iconId);
            // Same icon rule: base 35 when nothing textual is visible, 25 otherwise, times key 5
            // over 100.
            float iconSize = valueText.getVisibility() != 0 && (titleText == null || titleText.getVisibility() != 0) ? 35.0f : 25.0f;
            float iconScaleFactor = presetPref.getInt(5, 0) / 100.0f;
            float scaleFactor = presetPref.getInt(9, 0) / 100.0f;
            int dp = (int) com.bumptech.glide.c_2.f(iconSize * iconScaleFactor);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iconView2.getLayoutParams();
            layoutParams.width = dp;
            layoutParams.height = dp;
            iconView2.setLayoutParams(layoutParams);
            int textColor = applyAmbientTint(LayoutFactory.colorOf(preference, 10, null, presetPref, 10));
            // Retro value text is 30 × factor, so 15 at the default 50 and 7.5 to 22.5 over the
            // 25–75 bounds.
            valueText.setTextSize(30.0f * scaleFactor);
            valueText.setTextColor(textColor);
            if (titleText != null) {
                // Retro title text is 25 × factor, 12.5 at the default, still colored from key 6.
                titleText.setTextSize(scaleFactor * 25.0f);
                titleText.setTextColor(applyAmbientTint(LayoutFactory.colorOf(preference, 6, new ColorPref(-1, 0), presetPref, 6)));
            }
        }
    }
}
