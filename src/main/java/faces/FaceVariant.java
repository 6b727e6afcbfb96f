/*
 * Builds and draws three watch face variants: Arcs Field, Galaxy Ultra and Ultra Compass, picked
 * by the variant number 0, 1 or 2 that every method switches on. The constructor fills
 * componentSlots with per-slot view IDs, inflates the variant's XML layout into faceView and runs
 * the matching update method. createSlots, createLayout, createPresets and createDefaultPreference
 * describe the adjustable preference keys, the slot bounds, the per-slot preferences and the
 * default colors. The three update methods read this.preference and presets to color, size, show
 * or hide views. setScreenSize and setAmbient store new state and then rerun the update, and draw
 * sets the time and renders faceView onto the canvas on each frame.
 */
package faces;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import billing.ComponentIds;

import app.graphics.ColorUtils;
import app.adapter.WrapperAdapter;
import app.adapter.TypedDispatcher;
import text.CharClass;
import util.LayoutFactory;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;
import com.pelmetec.watchfaces.commons.views.ArcsFieldClock;
import com.pelmetec.watchfaces.commons.views.ArcsFieldTick;
import com.pelmetec.watchfaces.commons.views.CircularProgress;
import com.pelmetec.watchfaces.commons.views.GalaxyUltraBg;
import com.pelmetec.watchfaces.commons.views.GalaxyUltraTick;
import com.pelmetec.watchfaces.commons.views.UltraCompassClock;
import com.pelmetec.watchfaces.commons.views.UltraCompassTick;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public final class FaceVariant extends WatchFaceRenderer {

    /**
     * Root of the inflated layout; every update method and draw looks up child views through it,
     * so it is null, and those methods cannot run, when the face was built without a Context.
     */
    public final View faceView;

    // Type of face
    // 0 - Arcs Field
    // 1 - Galaxy Ultra
    // 2 - Ultra Compass
    public final int variant;

    // Identifiers for components and other elements in the XML
    // layout
    public final HashMap
            componentSlots;

    // Constructor initializes the face
    public FaceVariant(
            int variant,
            Context context,
            Preference preference,
            Map presets,
            PreviewCallback previewCallback)
    {
        // The base class receives the caller's preference and presets unchanged; the null checks
        // below replace only what the caller left out.
        super(context, preference, presets, previewCallback);

        this.variant = variant;
        // The base constructor built the defaults before the variant was set.
        if (preference == null) this.preference = createDefaultPreference();
        // presets must be non-null before any update method runs, because each update reads
        // presets.get(slot) for every complication slot.
        if (presets == null) this.presets = createPresets();

        // Maps a slot key (244 to 270) to the ComponentIds that name that slot's views; it must be
        // filled before the update call at the end of each branch.
        componentSlots = new HashMap();

        // The cases here are 1, 2 and default, while the other methods use 0, 1 and default; for
        // variants 0, 1 and 2 both layouts select the same face.
        switch (variant) {
            case 1:
                displayName = "Galaxy Ultra Face";
                previewIconId = R.drawable.preview_galaxy_ultra_face;
                // These two values are passed to drawer.setMode in setAmbient: ambientMode while
                // ambient, activeMode otherwise.
                activeMode = 1;
                ambientMode = 3;

                if (context != null) {
                    // Key 35 is the seconds setting; -11 is the value under which the update
                    // methods hide the seconds layer, and here it also switches the interactive
                    // mode to 2.
                    if (this.preference.getInt(35, 0) == -11)
                        activeMode = 2;

                    // Slots 251 to 253 are full complications (tickIndex -1), with text, title,
                    // icon, big icon and progress view IDs.
                    ComponentIds componentIds = new ComponentIds();
                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_1;
                    componentIds.textId = R.id.comp_text_1;
                    componentIds.titleId = R.id.comp_title_1;
                    componentIds.iconId = R.id.comp_icon_1;
                    componentIds.bigIconId = R.id.comp_big_icon_1;
                    componentIds.progressId = R.id.comp_progress_1;
                    // The object returned by addComponentSlot is the one the next slot's fields
                    // are written into, so any field not reassigned for a slot keeps the value
                    // that object already holds.
                    componentIds = LayoutFactory.addComponentSlot(251, componentSlots, componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_2;
                    componentIds.textId = R.id.comp_text_2;
                    componentIds.titleId = R.id.comp_title_2;
                    componentIds.iconId = R.id.comp_icon_2;
                    componentIds.bigIconId = R.id.comp_big_icon_2;
                    componentIds.progressId = R.id.comp_progress_2;
                    componentIds = LayoutFactory.addComponentSlot(252, componentSlots, componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_3;
                    componentIds.textId = R.id.comp_text_3;
                    componentIds.titleId = R.id.comp_title_3;
                    componentIds.iconId = R.id.comp_icon_3;
                    componentIds.bigIconId = R.id.comp_big_icon_3;
                    componentIds.progressId = R.id.comp_progress_3;
                    componentIds = LayoutFactory.addComponentSlot(253, componentSlots, componentIds);

                    // Slots 254 to 257 carry tickIndex 1 to 4 and only a layout ID; the update
                    // methods send them to the tick branch, which never reads the other IDs.
                    componentIds.tickIndex = 1;
                    componentIds.layoutId = R.id.comp_lt_4;
                    componentIds = LayoutFactory.addComponentSlot(254, componentSlots, componentIds);

                    componentIds.tickIndex = 2;
                    componentIds.layoutId = R.id.comp_lt_5;
                    componentIds = LayoutFactory.addComponentSlot(255, componentSlots, componentIds);

                    componentIds.tickIndex = 3;
                    componentIds.layoutId = R.id.comp_lt_6;
                    componentIds = LayoutFactory.addComponentSlot(256, componentSlots, componentIds);

                    componentIds.tickIndex = 4;
                    componentIds.layoutId = R.id.comp_lt_7;

                    // The last slot goes straight into the map, because no further slot needs a
                    // returned object to fill in.
                    componentSlots.put(257, componentIds);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Inflated with no parent, so the view is never attached to a window; draw
                    // therefore has to measure and lay it out itself.
                    faceView = inflater.inflate(R.layout.galaxy_ultra_face_lt, null);
                    // Runs only after componentSlots and presets are complete, because its
                    // component loop looks up both by every key of createLayout.
                    updateGalaxyUltra();
                } else {
                    // Without a Context there is nothing to inflate; the face still carries its
                    // name, preview icon and modes for listing purposes.
                    faceView = null;
                }
                break;
            case 2:
                displayName = "Ultra Compass Face";
                previewIconId = R.drawable.preview_ultra_compass_face;
                activeMode = 1;
                ambientMode = 3;

                if (context != null) {
                    if (this.preference.getInt(35, 0) == -11)
                        activeMode = 2;

                    // Ultra Compass has four full complications (244 to 247) and three tick slots
                    // (248 to 250, tickIndex 1 to 3).
                    ComponentIds componentIds = new ComponentIds();
                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_1;
                    componentIds.textId = R.id.comp_text_1;
                    componentIds.titleId = R.id.comp_title_1;
                    componentIds.iconId = R.id.comp_icon_1;
                    componentIds.bigIconId = R.id.comp_big_icon_1;
                    componentIds.progressId = R.id.comp_progress_1;
                    componentIds = LayoutFactory.addComponentSlot(244, componentSlots, componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_2;
                    componentIds.textId = R.id.comp_text_2;
                    componentIds.titleId = R.id.comp_title_2;
                    componentIds.iconId = R.id.comp_icon_2;
                    componentIds.bigIconId = R.id.comp_big_icon_2;
                    componentIds.progressId = R.id.comp_progress_2;
                    componentIds = LayoutFactory.addComponentSlot(245, componentSlots, componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_3;
                    componentIds.textId = R.id.comp_text_3;
                    componentIds.titleId = R.id.comp_title_3;
                    componentIds.iconId = R.id.comp_icon_3;
                    componentIds.bigIconId = R.id.comp_big_icon_3;
                    componentIds.progressId = R.id.comp_progress_3;
                    componentIds = LayoutFactory.addComponentSlot(246, componentSlots, componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_4;
                    componentIds.textId = R.id.comp_text_4;
                    componentIds.titleId = R.id.comp_title_4;
                    componentIds.iconId = R.id.comp_icon_4;
                    componentIds.bigIconId = R.id.comp_big_icon_4;
                    componentIds.progressId = R.id.comp_progress_4;
                    componentIds = LayoutFactory.addComponentSlot(247, componentSlots, componentIds);

                    componentIds.tickIndex = 1;
                    componentIds.layoutId = R.id.comp_lt_5;
                    componentIds = LayoutFactory.addComponentSlot(248, componentSlots, componentIds);

                    componentIds.tickIndex = 2;
                    componentIds.layoutId = R.id.comp_lt_6;
                    componentIds = LayoutFactory.addComponentSlot(249, componentSlots, componentIds);

                    componentIds.tickIndex = 3;
                    componentIds.layoutId = R.id.comp_lt_7;

                    componentSlots.put(250, componentIds);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    faceView = inflater.inflate(R.layout.ultra_compass_face_lt, null);
                    // The update call applies colors, seconds visibility and component sizes
                    // before the first frame is drawn.
                    updateUltraCompass();
                } else {
                    faceView = null;
                }
                break;
            default:
                displayName = "Arcs Field Face";
                previewIconId = R.drawable.preview_arcsfield_face;
                activeMode = 1;
                ambientMode = 3;

                if (context != null) {
                    if (this.preference.getInt(35, 0) == -11)
                        activeMode = 2;

                    // Arcs Field also records titleIconId for each complication; only
                    // updateArcsField reads that ID.
                    ComponentIds componentIds = new ComponentIds();
                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_1;
                    componentIds.textId = R.id.comp_text_1;
                    componentIds.titleId = R.id.comp_title_1;
                    componentIds.iconId = R.id.comp_icon_1;
                    componentIds.bigIconId = R.id.comp_big_icon_1;
                    componentIds.titleIconId = R.id.comp_title_icon_1;
                    componentIds.progressId = R.id.comp_progress_1;
                    componentIds = LayoutFactory.addComponentSlot(
                            263, componentSlots,
                            componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_2;
                    componentIds.textId = R.id.comp_text_2;
                    componentIds.titleId = R.id.comp_title_2;
                    componentIds.iconId = R.id.comp_icon_2;
                    componentIds.bigIconId = R.id.comp_big_icon_2;
                    componentIds.titleIconId = R.id.comp_title_icon_2;
                    componentIds.progressId = R.id.comp_progress_2;
                    componentIds = LayoutFactory.addComponentSlot(
                            264, componentSlots,
                            componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_3;
                    componentIds.textId = R.id.comp_text_3;
                    componentIds.titleId = R.id.comp_title_3;
                    componentIds.iconId = R.id.comp_icon_3;
                    componentIds.bigIconId = R.id.comp_big_icon_3;
                    componentIds.titleIconId = R.id.comp_title_icon_3;
                    componentIds.progressId = R.id.comp_progress_3;
                    componentIds = LayoutFactory.addComponentSlot(
                            265, componentSlots,
                            componentIds);

                    componentIds.tickIndex = -1;
                    componentIds.layoutId = R.id.comp_lt_4;
                    componentIds.textId = R.id.comp_text_4;
                    componentIds.titleId = R.id.comp_title_4;
                    componentIds.iconId = R.id.comp_icon_4;
                    componentIds.bigIconId = R.id.comp_big_icon_4;
                    componentIds.titleIconId = R.id.comp_title_icon_4;
                    componentIds.progressId = R.id.comp_progress_4;
                    componentIds = LayoutFactory.addComponentSlot(
                            266, componentSlots,
                            componentIds);

                    // Slots 267 to 270 are tick slots with tickIndex 1 to 4, handled by the
                    // ArcsFieldTick branch of updateArcsField.
                    componentIds.tickIndex = 1;
                    componentIds.layoutId = R.id.comp_lt_5;
                    componentIds = LayoutFactory.addComponentSlot(
                            267, componentSlots,
                            componentIds);

                    componentIds.tickIndex = 2;
                    componentIds.layoutId = R.id.comp_lt_6;
                    componentIds = LayoutFactory.addComponentSlot(
                            268, componentSlots,
                            componentIds);

                    componentIds.tickIndex = 3;
                    componentIds.layoutId = R.id.comp_lt_7;
                    componentIds = LayoutFactory.addComponentSlot(
                            269, componentSlots,
                            componentIds);

                    componentIds.tickIndex = 4;
                    componentIds.layoutId = R.id.comp_lt_8;

                    componentSlots.put(
                            270,
                            componentIds);

                    LayoutInflater inflater = LayoutInflater.from(context);
                    faceView =
                            inflater.inflate(R.layout.arcs_field_face_lt, null);

                    // Same ordering rule as the other branches: the slot map and presets are
                    // ready, so the update can size and color every slot.
                    updateArcsField();
                } else {
                    faceView = null;
                }
                break;
        }
    }

    @Override
    public final TypedDispatcher createSlots() {
        // Lists which preference keys the user may edit for each face. Here case 0 is Arcs Field,
        // case 1 is Galaxy Ultra and default is Ultra Compass, and each case returns a new
        // dispatcher.
        switch (variant) {
            case 0:
                TypedDispatcher layoutSpec = new TypedDispatcher(29);
                // One CharClass instance serves all three color keys; this is safe because none of
                // them is given its own choices.
                CharClass valueRange = new CharClass();

                layoutSpec.putEntry(32, valueRange);
                layoutSpec.putEntry(33, valueRange);
                layoutSpec.putEntry(36, valueRange);

                // Show secs
                layoutSpec.putEntry(
                        35,
                        new CharClass(new int[] { -10, -11 }, 2));

                return layoutSpec;
            case 1:
                TypedDispatcher layoutSpec2 = new TypedDispatcher(29);
                CharClass valueRange2 = new CharClass();

                layoutSpec2.putEntry(
                        32,
                        valueRange2);
                layoutSpec2.putEntry(
                        33,
                        valueRange2);
                layoutSpec2.putEntry(
                        36,
                        valueRange2);
                // Galaxy Ultra alone exposes key 29, the background color that updateGalaxyUltra
                // passes to bg.setBgColor.
                layoutSpec2.putEntry(
                        29,
                        valueRange2);
                // Show secs
                layoutSpec2.putEntry(
                        35,
                        new CharClass(new int[] { -10, -11 }, 2));

                return layoutSpec2;
            default:
                TypedDispatcher layoutSpec3 = new TypedDispatcher(29);

                // Key 38 has three choices, read in updateUltraCompass: -7 never inverts the
                // labels, -6 always inverts them and -5 inverts them only in ambient.
                layoutSpec3.putEntry(
                        38,
                        new CharClass(new int[] { -5, -6, -7 }, 2));

                // Key 21 has two choices; with -6 the hour hand is drawn black, and with -5 it
                // uses color 32 except in ambient.
                layoutSpec3.putEntry(
                        21,
                        new CharClass(new int[] { -5, -6 }, 2));

                // Themable fields
                CharClass valueRange3 = new CharClass();
                layoutSpec3.putEntry(32, valueRange3);
                layoutSpec3.putEntry(33, valueRange3);
                layoutSpec3.putEntry(3, valueRange3);

                // Show secs
                layoutSpec3.putEntry(
                        35,
                        new CharClass(new int[] { -10, -11 }, 2));

                return layoutSpec3;
        }
    }

    @Override
    public final WrapperAdapter createLayout() {
        switch (variant) {
            case 0:
                // Gives each slot key its bounds as fractions of the face (0 to 1 on both axes)
                // plus the options it accepts. The update methods also iterate these keys, so
                // every key here needs an entry in componentSlots and presets.
                WrapperAdapter faceSpec = new WrapperAdapter(28);

                // Slot 263 is 0.16 wide and high and centered horizontally (0.42 to 0.58), 0.22
                // down from the top; on a 454 px face that is about 73 px square.
                RectF topBounds = new RectF(0.42000002F, 0.22000001F, 0.58F, 0.38F);

                TypedDispatcher compSlotsPref = new TypedDispatcher(29);
                // The four nested putRange calls register keys 11, 5, 7 and 9 on the same
                // dispatcher, innermost first, each with 25 and 75; keys 5, 7 and 9 are the icon,
                // title and text scales that the update methods divide by 100.
                compSlotsPref.putEntry(9, LayoutFactory.putRange(compSlotsPref, 7,
                        LayoutFactory.putRange(compSlotsPref, 5,
                                LayoutFactory.putRange(compSlotsPref, 11,
                                        new CharClass(new int[] { 128, 256, 512, 1024 }, 3), 25, 75),
                                25, 75),
                        25, 75));

                // The four center slots share one dispatcher, so they offer identical options;
                // they sit top, left, right and bottom around the center.
                faceSpec.putEntry(263, topBounds, compSlotsPref);
                faceSpec.putEntry(264, new RectF(0.22000001F, 0.42000002F, 0.38F, 0.58F), compSlotsPref);
                faceSpec.putEntry(265, new RectF(0.62F, 0.42000002F, 0.78F, 0.58F), compSlotsPref);
                faceSpec.putEntry(266, new RectF(0.42000002F, 0.62F, 0.58F, 0.78F), compSlotsPref);

                // The smaller corner slots accept only key 11, with the same four values the
                // center slots allow.
                TypedDispatcher micSlotSpec1 = new TypedDispatcher(29);
                micSlotSpec1.putEntry(
                        11,
                        new CharClass(new int[] { 128, 256, 512, 1024 }, 3));

                // The corner boxes are 0.12 square, inset 0.16 from the edges: top right, bottom
                // right, bottom left and top left.
                faceSpec.putEntry(
                        267, new RectF(0.71999997F, 0.16F, 0.84F, 0.28F), micSlotSpec1);

                RectF bottomRightBounds1 = new RectF(0.71999997F, 0.71999997F, 0.84F, 0.84F);
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");

                faceSpec.putEntry(
                        268, bottomRightBounds1, micSlotSpec1);
                faceSpec.putEntry(
                        269, new RectF(0.16F, 0.71999997F, 0.28F, 0.84F), micSlotSpec1);
                faceSpec.putEntry(
                        270, new RectF(0.16F, 0.16F, 0.28F, 0.28F), micSlotSpec1);

                return faceSpec;
            case 1:
                WrapperAdapter faceSpec2 = new WrapperAdapter(28);

                RectF leftBounds2 = new RectF(0.22000001F, 0.42000002F, 0.38F, 0.58F);

                TypedDispatcher compSlotsPref2 = new TypedDispatcher(29);
                compSlotsPref2.putEntry(9, LayoutFactory.putRange(compSlotsPref2, 7,
                        LayoutFactory.putRange(compSlotsPref2, 5,
                                LayoutFactory.putRange(compSlotsPref2, 11,
                                        new CharClass(new int[] { 128, 256, 512, 1024 }, 3), 25, 75),
                                25, 75),
                        25, 75));

                faceSpec2.putEntry(251, leftBounds2, compSlotsPref2);
                faceSpec2.putEntry(252, new RectF(0.62F, 0.42000002F, 0.78F, 0.58F), compSlotsPref2);
                faceSpec2.putEntry(253, new RectF(0.42000002F, 0.62F, 0.58F, 0.78F), compSlotsPref2);

                TypedDispatcher micSlotSpec2 = new TypedDispatcher(29);
                micSlotSpec2.putEntry(
                        11,
                        new CharClass(new int[] { 128, 256, 512, 1024 }, 3));

                faceSpec2.putEntry(
                        254, new RectF(0.71999997F, 0.16F, 0.84F, 0.28F), micSlotSpec2);

                RectF bottomRightBounds3 = new RectF(0.71999997F, 0.71999997F, 0.84F, 0.84F);
                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.PhoneBatteryProvider");

                faceSpec2.putEntry(
                        255, bottomRightBounds3, micSlotSpec2);
                faceSpec2.putEntry(
                        256, new RectF(0.16F, 0.71999997F, 0.28F, 0.84F), micSlotSpec2);
                faceSpec2.putEntry(
                        257, new RectF(0.16F, 0.16F, 0.28F, 0.28F), micSlotSpec2);

                return faceSpec2;
            default:
                WrapperAdapter faceSpec3 = new WrapperAdapter(28);

                // Ultra Compass center slots start 0.25 from the edge and are 0.16 wide, so they
                // sit closer to the center than the other faces' slots.
                RectF topTickBounds = new RectF(0.42000002F, 0.25F, 0.58F, 0.41000003F);

                TypedDispatcher compSlotsPref3 = new TypedDispatcher(29);
                compSlotsPref3.putEntry(9, LayoutFactory.putRange(compSlotsPref3, 7,
                        LayoutFactory.putRange(compSlotsPref3, 5,
                                LayoutFactory.putRange(compSlotsPref3, 11,
                                        new CharClass(new int[] { 128, 256, 512, 1024 }, 3), 25, 75),
                                25, 75),
                        25, 75));

                faceSpec3.putEntry(244, topTickBounds, compSlotsPref3);
                faceSpec3.putEntry(245, new RectF(0.42000002F, 0.59000003F, 0.58F, 0.75F), compSlotsPref3);
                faceSpec3.putEntry(246, new RectF(0.25F, 0.42000002F, 0.41000003F, 0.58F), compSlotsPref3);
                faceSpec3.putEntry(247, new RectF(0.59000003F, 0.42000002F, 0.75F, 0.58F), compSlotsPref3);

                RectF micCompBounds = new RectF(0.16F, 0.16F, 0.28F, 0.28F);

                // Key 11 offers three values here, without the 1024 that the other faces' small
                // slots accept.
                TypedDispatcher micSlotSpec3 = new TypedDispatcher(29);
                micSlotSpec3.putEntry(
                        11,
                        new CharClass(new int[]{128, 256, 512}, 3));

                new ComponentName("com.pelmetec.watchfaces", "com.pelmetec.watchfaces.service.DateProvider");

                faceSpec3.putEntry(
                        248, micCompBounds, micSlotSpec3);
                faceSpec3.putEntry(
                        249, new RectF(0.71999997F, 0.16F, 0.84F, 0.28F), micSlotSpec3);
                // The third small slot is centered at the bottom, 0.44 to 0.56 across and 0.8 to
                // 0.92 down.
                faceSpec3.putEntry(
                        250, new RectF(0.44F, 0.8F, 0.56F, 0.92F), micSlotSpec3);
                return faceSpec3;
        }
    }

    @Override
    public final HashMap createPresets() {
        switch (variant) {
            case 0:
                // Returns the starting per-slot preferences, keyed like createLayout. A single
                // Preference object is stored under several slots, so a change made through one
                // key shows in the others.
                HashMap hashMap = new HashMap();

                Preference preference = LayoutFactory.createDefaultComponentPref(11, 1920, 5, 50);

                // Keys 7 and 9 set to 50 make the title and text scales read as 50 / 100 = 0.5 in
                // the update methods.
                preference.putInt(7, 50);
                preference.putInt(9, 50);

                // Each call files two slot keys in hashMap; all eight Arcs Field slots end up
                // pointing at the same preference.
                LayoutFactory.addComponentPref(263, hashMap, preference, 264, preference);
                LayoutFactory.addComponentPref(265, hashMap, preference, 266, preference);
                LayoutFactory.addComponentPref(267, hashMap, preference, 268, preference);
                LayoutFactory.addComponentPref(269, hashMap, preference, 270, preference);

                return hashMap;
            case 1:
                HashMap hashMap2 = new HashMap();

                Preference preference2 = LayoutFactory.createDefaultComponentPref(11, 1920, 5, 50);

                preference2.putInt(7, 50);
                preference2.putInt(9, 50);

                LayoutFactory.addComponentPref(251, hashMap2, preference2, 252, preference2);
                LayoutFactory.addComponentPref(253, hashMap2, preference2, 254, preference2);
                LayoutFactory.addComponentPref(255, hashMap2, preference2, 256, preference2);
                // Slot 257 is an odd key left after the pairs, so it is stored directly.
                hashMap2.put(257, preference2);

                return hashMap2;
            default:
                HashMap hashMap3 = new HashMap();

                Preference preference3 = LayoutFactory.createDefaultComponentPref(11, 1920, 5, 50);

                preference3.putInt(7, 50);
                preference3.putInt(9, 50);

                LayoutFactory.addComponentPref(244, hashMap3, preference3, 245, preference3);
                hashMap3.put(246, preference3);
                hashMap3.put(247, preference3);

                // The Ultra Compass tick slots (248 to 250) get a separate preference holding only
                // key 11; the tick branch of updateUltraCompass never reads keys 5, 7 or 9, so
                // none are set.
                Preference preference5 = new Preference();

                preference5.putInt(11, 768);

                LayoutFactory.addComponentPref(248, hashMap3, preference5, 249, preference5);
                hashMap3.put(250, preference5);
                return hashMap3;
        }
    }

    @Override
    public final Preference createDefaultPreference() {
        // Builds the face-wide preference: color keys and the seconds setting 35. The keys here
        // match the ones createSlots exposes for the same case.
        switch (variant) {
            case 0:
                Preference preference = new Preference();
                preference.putColor(32, new ColorPref("#FEF7EB"));
                preference.putColor(33, new ColorPref("#949494"));
                preference.putColor(36, new ColorPref("#FF5F0D"));
                preference.putInt(35, -10);
                return preference;
            case 1:
                Preference preference2 = new Preference();
                preference2.putColor(32, new ColorPref("#FF5F0D"));
                preference2.putColor(33, new ColorPref("#FEF7EB"));
                preference2.putColor(36, new ColorPref("#FEF7EB"));
                preference2.putColor(29, new ColorPref("#171717"));
                preference2.putInt(35, -10);
                return preference2;
            default:
                // Ultra Compass also starts with the label and hour-hand choices, 38 set to -7 and
                // 21 set to -6, passed through createDefaultComponentPref.
                Preference preference3 = LayoutFactory.createDefaultComponentPref(38, -7, 21, -6);
                preference3.putColor(32, new ColorPref("#FF7043"));
                preference3.putColor(33, new ColorPref("#FEF7EB"));
                preference3.putColor(3, new ColorPref("#EF463D"));
                // -10 is the seconds-on value: updateUltraCompass shows seconds only when key 35
                // equals -10, and the other faces hide the seconds only on -11.
                preference3.putInt(35, -10);
                return preference3;
        }
    }

    @Override
    public final void draw(final Canvas canvas, final Rect bounds) {
        switch (variant) {
            case 0:
                // Updating time
                long nowInMillis = System.currentTimeMillis();
                // The shared calendar field is reset to the current time on each frame, so its
                // value is only valid during this call.
                Calendar canvasTime = calendar;
                canvasTime.setTimeInMillis(nowInMillis);

                // The Arcs Field clock view draws its own hands from the calendar it is given.
                faceView.<ArcsFieldClock>findViewById(R.id.clock).setTime(canvasTime);

                // The view is not attached to a window, so nothing else lays it out. It must be
                // measured exactly to the bounds and laid out on every frame before draw.
                faceView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                faceView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                faceView.draw(canvas);
                break;
            case 1:
                nowInMillis = System.currentTimeMillis();
                canvasTime = calendar;
                canvasTime.setTimeInMillis(nowInMillis);

                View canvasView = faceView;
                View hourView = faceView.findViewById(R.id.hour_lt);
                View minView = faceView.findViewById(R.id.min_lt);
                View secView = faceView.findViewById(R.id.sec_lt);

                // Calendar fields 13, 12 and 10 are SECOND, MINUTE and the 12-hour HOUR; each
                // finer unit is added as a fraction so the hands move smoothly.
                float secs = (float) canvasTime.get(13);
                float minutes =
                        ((float) canvasTime.get(12)) + (secs / 60F);
                float hours =
                        ((float) canvasTime.get(10)) + (minutes / 60F);

                // 30 degrees per hour and 6 per minute or second. At 3:30:15: secs 15 gives 90
                // degrees, minutes 30.25 gives 181.5 degrees, hours about 3.504 gives about 105.1
                // degrees.
                hourView.setRotation(hours * 30F);
                minView.setRotation(minutes * 6F);
                secView.setRotation(secs * 6F);

                // Same detached-view rule as the Arcs Field branch: measure exactly to the bounds,
                // lay out, then draw.
                canvasView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                canvasView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                canvasView.draw(canvas);
                break;
            default:
                nowInMillis = System.currentTimeMillis();
                canvasTime = calendar;
                canvasTime.setTimeInMillis(nowInMillis);

                // Ultra Compass also hands the time to its own clock view rather than rotating
                // hands here.
                faceView.<UltraCompassClock>findViewById(R.id.clock).setTime(canvasTime);

                faceView.measure(View.MeasureSpec.makeMeasureSpec(bounds.width(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bounds.height(), View.MeasureSpec.EXACTLY));
                faceView.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
                faceView.draw(canvas);
                break;
        }
    }

    // Prepares the face for drawing when ambient state changes.
    @Override
    public final void setAmbient(boolean visible) {
        switch (variant) {
            case 0:
                // The base call comes first; the update then re-reads ambient, brightness and
                // grayscale to recolor the views before the drawer mode changes.
                super.setAmbient(visible);
                updateArcsField();
                drawer.onReady();
                // The drawer switches to ambientMode (3) when entering ambient and back to
                // activeMode (1, or 2 with seconds at -11) when leaving.
                drawer.setMode(visible ? ambientMode : activeMode);
                break;
            case 1:
                super.setAmbient(visible);
                updateGalaxyUltra();
                drawer.onReady();
                drawer.setMode(visible ? ambientMode : activeMode);
                break;
            default:
                super.setAmbient(visible);
                updateUltraCompass();
                // This branch changes the mode without calling drawer.onReady.
                drawer.setMode(visible ? ambientMode : activeMode);
                break;
        }

    }

    @Override
    public final void setScreenSize(int screenWidth, int screenHeight) {
        switch (variant) {
            case 0:
                // Stored first, because the update below computes every component size from the
                // smaller of these two values.
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                View parentLt = faceView.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) parentLt.getLayoutParams();
                layoutParams.width = screenWidth;
                layoutParams.height = screenHeight;
                parentLt.setLayoutParams(layoutParams);

                // Rerun so complication text, icon and box sizes follow the new screen size.
                updateArcsField();
                break;
            case 1:
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                View parentLt2 = faceView.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams2 =
                        (LinearLayout.LayoutParams) parentLt2.getLayoutParams();
                layoutParams2.width = screenWidth;
                layoutParams2.height = screenHeight;
                parentLt2.setLayoutParams(layoutParams2);

                updateGalaxyUltra();
                break;
            default:
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;

                View parentLt3 = faceView.findViewById(R.id.parent_lt);
                LinearLayout.LayoutParams layoutParams3 =
                        (LinearLayout.LayoutParams) parentLt3.getLayoutParams();
                layoutParams3.width = screenWidth;
                layoutParams3.height = screenHeight;
                parentLt3.setLayoutParams(layoutParams3);

                updateUltraCompass();
                break;
        }
    }

    // Updates the face for various clock states.
    public void updateGalaxyUltra() {
        // Colors come from face keys 32 (seconds/accent), 33 (dashes and text), 36 (hour and
        // minute hands) and 29 (background); getArgb is called on each, so each key needs a stored
        // color.
        Preference preference = this.preference;
        int secColor = preference.getColor(32,
                null).getArgb();
        int regColor = preference.getColor(33,
                null).getArgb();
        int hourColor = preference.getColor(36,
                null).getArgb();

        // Only the background goes through applyAmbientColor; the hand colors stay raw until the
        // tint step below.
        int bgColor = applyAmbientColor(preference.getColor(29,
                null).getArgb());

        // With the grayscale ambient flag, the user's colors are replaced by fixed gray, white and
        // black.
        if (ambient && settings.getFlag("GRAYSCALE_AMBIENT")) {
            secColor = Color.GRAY;
            regColor = Color.WHITE;
            hourColor = Color.GRAY;
            bgColor = Color.BLACK;
        }

        // The tinted values feed only the tick view; the image color filters below use the
        // untinted colors.
        int secTint = applyAmbientTint(secColor);
        int regTint = applyAmbientTint(regColor);

        View secLt = faceView.findViewById(R.id.sec_lt);
        ImageView ambientPivot = faceView.findViewById(R.id.ambient_pivot);
        ImageView secHand = faceView.findViewById(R.id.sec_hand);
        ImageView minHand = faceView.findViewById(R.id.min_hand);
        ImageView minHole = faceView.findViewById(R.id.min_hole);
        ImageView hourHand = faceView.findViewById(R.id.hour_hand);
        ImageView hourHole = faceView.findViewById(R.id.hour_hole);
        ImageView pivot = faceView.findViewById(R.id.pivot);
        ImageView num = faceView.findViewById(R.id.num);
        ImageView numDash = faceView.findViewById(R.id.num_dash);
        ImageView outerDashHt = faceView.findViewById(R.id.outer_dash_ht);
        ImageView outerDash = faceView.findViewById(R.id.outer_dash);
        ImageView bgMesh = faceView.findViewById(R.id.bg_mesh);
        GalaxyUltraTick tick = faceView.findViewById(R.id.tick);
        GalaxyUltraBg bg = faceView.findViewById(R.id.bg);

        float alphaFactor;
        if (ambient) alphaFactor = getAmbientBrightness();
        else alphaFactor = 1;
        // Ambient brightness scales image opacity: brightness 0.5 gives (int) 127.5 = 127, and
        // outside ambient the alpha is 255.
        int alpha = (int) (255 * alphaFactor);

        ambientPivot.setColorFilter(secColor);
        secHand.setColorFilter(secColor);

        minHand.setColorFilter(hourColor);
        hourHand.setColorFilter(hourColor);
        num.setColorFilter(hourColor);
        num.setImageAlpha(alpha);

        numDash.setColorFilter(regColor);
        numDash.setImageAlpha(alpha);

        outerDash.setColorFilter(regColor);
        outerDash.setImageAlpha(alpha);

        outerDashHt.setColorFilter(regColor);
        outerDashHt.setImageAlpha(alpha);

        bgMesh.setColorFilter(regColor);
        bgMesh.setImageAlpha(alpha);

        // Dark hands get light holes so they stay visible
        if ((float) ColorUtils.calculateLuminance(hourColor) <= 0.06f) {
            minHole.setColorFilter(Color.WHITE);
            hourHole.setColorFilter(Color.WHITE);
        } else {
            minHole.setColorFilter(Color.BLACK);
            hourHole.setColorFilter(Color.BLACK);
        }

        // The pivot follows the same luminance rule, but tests the dash color (key 33) rather than
        // the hand color.
        if ((float) ColorUtils.calculateLuminance(regColor) <= 0.06f) {
            pivot.setColorFilter(Color.WHITE);
        } else {
            pivot.setColorFilter(Color.BLACK);
        }

        // The tick view reads these fields when it draws, so invalidate is needed for the new
        // colors to show.
        tick.accentColor = secTint;
        tick.tickColor = regTint;
        tick.invalidate();

        // bgColor went through applyAmbientColor, or is black under grayscale ambient.
        bg.setBgColor(bgColor);

        // The seconds hand layer is swapped for a static pivot in ambient or when seconds are set
        // to -11.
        if (ambient || preference.getInt(35, 0) == -11) {
            secLt.setVisibility(View.GONE);
            ambientPivot.setVisibility(View.VISIBLE);
        } else {
            secLt.setVisibility(View.VISIBLE);
            ambientPivot.setVisibility(View.GONE);
        }

        // Updating the components.
        WrapperAdapter faceSpec = this.createLayout();
        // Iterates the slot keys from createLayout; each key must be present in componentSlots and
        // presets, or the lookups below return null and the method fails.
        for (int i : faceSpec.getKeys()) {
            if (activeColors.get(i) != null) throw new ClassCastException();

            ComponentIds componentIds = (ComponentIds) componentSlots.get(i);
            // tickIndex -1 marks a full complication box; any other value is a tick slot handled
            // in the else branch.
            if (componentIds.tickIndex == -1) {
                View layout = faceView.findViewById(componentIds.layoutId);
                TextView titleTv = layout.findViewById(componentIds.titleId);
                TextView textTv = layout.findViewById(componentIds.textId);
                CircularProgress progress = layout.findViewById(componentIds.progressId);
                ImageView iconIv = layout.findViewById(componentIds.iconId);
                ImageView picIv = layout.findViewById(componentIds.bigIconId);

                // Every view of the slot is set GONE here, and nothing below sets it visible
                // again; the rest only prepares sizes and colors.
                layout.setVisibility(View.GONE);
                textTv.setVisibility(View.GONE);
                iconIv.setVisibility(View.GONE);
                titleTv.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                picIv.setVisibility(View.GONE);

                // Per-slot preference from presets; it supplies the three size scales read below.
                Preference preference18 = (Preference) presets.get(i);

                // These lookups use the same IDs and return the same views as the ones just
                // hidden.
                View layout1 = faceView.findViewById(componentIds.layoutId);
                CircularProgress progress1 = layout1.findViewById(componentIds.progressId);
                TextView titleTv1 = layout1.findViewById(componentIds.titleId);
                TextView textTv1 = layout1.findViewById(componentIds.textId);
                ImageView iconIv1 = layout1.findViewById(componentIds.iconId);
                ImageView picIv1 = layout1.findViewById(componentIds.bigIconId);

                // Sizes scale with the shorter screen side. For 454 px: icon base 24.97, big icon
                // 54.48, title 36.32, text 49.94.
                float min = (float) Math.min(screenWidth, screenHeight);
                float percentage = 0.12F * min;
                float percentage1 = 0.055F * min;
                float percentage2 = 0.08F * min;
                float percentage3 = 0.11F * min;

                // Scales are percentages: the default 50 gives 0.5, and a missing key read as 0
                // would give size 0.
                float iconSizeScale =
                        ((float) preference18.getInt(5, 0))
                                / 100F;
                float titleSizeScale =
                        ((float) preference18.getInt(7, 0))
                                / 100F;
                float textSizeScale =
                        ((float) preference18.getInt(9, 0))
                                / 100F;

                int secFont = preference.getColor(32,
                        null).getArgb();
                int regFont = preference.getColor(33,
                        null).getArgb();
                int compBgColor = preference.getColor(29,
                        null).getArgb();

                // Same grayscale override as for the face itself, applied to the complication
                // colors before tinting.
                if (ambient && settings.getFlag("GRAYSCALE_AMBIENT")) {
                    compBgColor = Color.BLACK;
                    regFont = Color.WHITE;
                    secFont = Color.GRAY;
                }

                secFont = applyAmbientTint(secFont);
                regFont = applyAmbientTint(regFont);
                compBgColor = applyAmbientColor(compBgColor);

                // For 454 px at scale 0.5 the icon base is 12.49, which goes through c_2.f and is
                // truncated to an int.
                int iconSize = (int) com.bumptech.glide.c_2.f(percentage1 * iconSizeScale);

                iconIv1.getLayoutParams().width = iconSize;
                iconIv1.getLayoutParams().height = iconSize;

                // The returned value, derived from the big-icon base and the same scale, becomes
                // the big icon's width and height.
                iconSize = (int) LayoutFactory.applyLayoutParams(iconIv1, iconIv1.getLayoutParams(), percentage, iconSizeScale);

                picIv1.getLayoutParams().width = iconSize;
                picIv1.getLayoutParams().height = iconSize;

                // Sizes are set in raw pixels: text 49.94 × 0.5 = 24.97 px and title 36.32 × 0.5 =
                // 18.16 px at 454 px.
                textTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentage3 * textSizeScale);
                textTv1.setTextColor(regFont);
                titleTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentage2 * titleSizeScale);
                titleTv1.setTextColor(regFont);
                // The first color is the accent with its alpha cut to 28 %: an opaque accent
                // (alpha 255) becomes (int) 71.4 = 71.
                progress1.setColors(
                        ColorUtils.setAlphaComponent(
                                secFont, (int) (0.28f * Color.alpha(secFont))), secFont);


                // The progress background uses the complication background at a fixed alpha of 150
                // out of 255.
                progress1.setBgColor(ColorUtils.setAlphaComponent(compBgColor, 150));

                // The box is square at 0.125 of the shorter side, about 56.75 px before c_2.f for
                // 454 px.
                ViewGroup.LayoutParams layoutParams = layout1.getLayoutParams();
                layoutParams.width = layoutParams.height =
                        (int) com.bumptech.glide.c_2.f(0.125F * min);
                layout1.setLayoutParams(layoutParams);
            } else {
                GalaxyUltraTick tick2 = faceView.findViewById(R.id.tick);
                ComponentIds props2 = (ComponentIds) componentSlots.get(i);

                if (activeColors.get(i) != null) throw new ClassCastException();
                Preference preference4 = (Preference) presets.get(i);

                new ColorPref(Color.BLACK, 0);
                // Boxing the key makes the call remove the value i rather than a position, in case
                // compSlots is a list.
                tick2.compSlots.remove(Integer.valueOf(i));
                tick2.invalidate();
            }
        }
    }

    /**
     * Recolors the Arcs Field dashes, arrow, tick and clock, and resizes its complication boxes;
     * it must run after faceView, componentSlots and presets are set.
     */
    public void updateArcsField() {
        Preference preference = this.preference;
        int outerDashColor = preference.getColor(32,
                null).getArgb();

        int innerDashColor = preference.getColor(33,
                null).getArgb();
        int arrowColor = preference.getColor(36,
                null).getArgb();

        // The clock colors are taken from the ambient-adjusted originals before the grayscale
        // step, so the grayscale override reaches only the dash and arrow images.
        int clockMainColor = applyAmbientColor(outerDashColor);
        applyAmbientColor(innerDashColor);
        int clockAccentColor = applyAmbientColor(arrowColor);

        // Under the grayscale flag each image color is converted through c_2.toGrey instead of
        // being replaced by a fixed color.
        if (ambient && settings.getFlag("GRAYSCALE_AMBIENT")) {
            outerDashColor = com.bumptech.glide.c_2.toGrey(outerDashColor);
            innerDashColor = com.bumptech.glide.c_2.toGrey(innerDashColor);
            arrowColor = com.bumptech.glide.c_2.toGrey(arrowColor);
        }

        ImageView outerDashView = faceView.findViewById(R.id.outer_dash);
        ImageView innerDashView = faceView.findViewById(R.id.inner_dash);
        ImageView downArrowView = faceView.findViewById(R.id.down_arrow);
        ArcsFieldTick tick = faceView.findViewById(R.id.tick);
        ArcsFieldClock arcsFieldClock = faceView.findViewById(R.id.clock);

        float alpha;
        if (ambient) alpha = getAmbientBrightness();
        else alpha = 1;
        // Image alpha follows ambient brightness exactly as on Galaxy Ultra: 255 when interactive.
        int visibilityAlpha = (int) (255 * alpha);

        outerDashView.setColorFilter(outerDashColor);
        outerDashView.setImageAlpha(visibilityAlpha);
        innerDashView.setColorFilter(innerDashColor);
        innerDashView.setImageAlpha(visibilityAlpha);
        downArrowView.setColorFilter(arrowColor);
        downArrowView.setImageAlpha(visibilityAlpha);
        tick.invalidate();

        // mainColor comes from key 32 and accentColor from key 36, both ambient-adjusted;
        // invalidate makes the clock redraw with them.
        arcsFieldClock.mainColor = clockMainColor;
        arcsFieldClock.accentColor = clockAccentColor;
        arcsFieldClock.invalidate();
        // The style flag is true only when the face is interactive and seconds are not set to -11.
        arcsFieldClock.setStyle(!ambient && preference.getInt(35,
                0) != -11);

        // Updating the components.
        WrapperAdapter faceSpec = this.createLayout();
        // Same key contract as Galaxy Ultra: each layout key needs entries in componentSlots and
        // presets.
        for (int i : faceSpec.getKeys()) {
            ComponentIds componentIds = (ComponentIds) componentSlots.get(i);
            if (componentIds.tickIndex == -1) {
                if (activeColors.get(i) != null) throw new ClassCastException();

                View componentLt = faceView.findViewById(componentIds.layoutId);

                TextView titleTv = componentLt.findViewById(componentIds.titleId);
                TextView textTv = componentLt.findViewById(componentIds.textId);
                CircularProgress progress = componentLt.findViewById(componentIds.progressId);
                ImageView iconIv = componentLt.findViewById(componentIds.iconId);
                ImageView titleIconIv = componentLt.findViewById(componentIds.titleIconId);
                ImageView picIv = componentLt.findViewById(componentIds.bigIconId);

                // All views of the box are hidden; unlike the other faces, the title icon is
                // included.
                componentLt.setVisibility(View.GONE);
                titleTv.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                textTv.setVisibility(View.GONE);
                iconIv.setVisibility(View.GONE);
                titleIconIv.setVisibility(View.GONE);
                picIv.setVisibility(View.GONE);

                Preference preference2 = (Preference) presets.get(i);

                // These lookups search the whole face instead of the box; slot IDs are numbered
                // per slot, so they find the same views.
                View componentLt2 = faceView.findViewById(componentIds.layoutId);
                CircularProgress progress2 = faceView.findViewById(componentIds.progressId);
                TextView titleTv2 = faceView.findViewById(componentIds.titleId);
                TextView textTv2 = faceView.findViewById(componentIds.textId);
                View iconView2 = faceView.findViewById(componentIds.iconId);
                ImageView titleIconIv2 = faceView.findViewById(componentIds.titleIconId);
                View picIv2 = faceView.findViewById(componentIds.bigIconId);

                // For 454 px: big-icon base 40.86, icon base 24.97 and title base 18.16; at scale
                // 0.5 the icon is about 12.49 px.
                float min = (float) Math.min(screenWidth, screenHeight);
                float height_pos = 0.09F * min;
                float iconFactor = 0.055F * min;
                float titleFactor = 0.04F * min;

                float iconSizeFactor = preference2.getInt(5, 0) / 100f;
                float titleSizeFactor = preference2.getInt(7, 0) / 100f;
                float textDimension =
                        ((float) preference2.getInt(9, 0))
                                / 100F;

                // One icon size serves both the icon and the title icon.
                int iconDimension = (int) com.bumptech.glide.c_2.f(iconFactor * iconSizeFactor);

                ViewGroup.LayoutParams iconParams = iconView2.getLayoutParams();
                iconParams.width = iconDimension;
                iconParams.height = iconDimension;
                iconView2.setLayoutParams(iconParams);

                ViewGroup.LayoutParams titleIconParams = titleIconIv2.getLayoutParams();
                titleIconParams.width = iconDimension;
                titleIconParams.height = iconDimension;

                // The returned value sizes the big picture view, derived from the 0.09 base and
                // the same icon scale.
                int picSize = (int) LayoutFactory.applyLayoutParams(titleIconIv2, titleIconParams, height_pos, iconSizeFactor);

                ViewGroup.LayoutParams picParams = picIv2.getLayoutParams();
                picParams.width = picSize;
                picParams.height = picSize;
                picIv2.setLayoutParams(picParams);

                // The sizes are pixels of the screen, as on the other faces.
                textTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconFactor * textDimension);
                // Text and title colors are resolved from the face preference (keys 33 and 32)
                // together with the slot preference (keys 10 and 8), then tinted for ambient.
                textTv2.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 33, null, preference2, 10)));
                titleTv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFactor * titleSizeFactor);
                titleTv2.setTextColor(applyAmbientTint(LayoutFactory.resolveColor(preference, 32, null, preference2, 8)));
                // Progress
                int progressColor = applyAmbientTint(LayoutFactory.resolveColor(preference, 32, null, preference2, 16));
                // The progress uses the resolved key 16 color and a version blended with DKGRAY at
                // ratio 0.9.
                progress2.setColors(ColorUtils.blendArgb(progressColor, Color.DKGRAY, 0.9f), progressColor);

                // The box is square at 0.133 of the shorter side, about 60.38 px for 454 px before
                // c_2.f.
                ViewGroup.LayoutParams layoutParams = componentLt2.getLayoutParams();
                layoutParams.width = layoutParams.height =
                        (int) com.bumptech.glide.c_2.f(
                                0.133f * min);
                componentLt2.setLayoutParams(layoutParams);
            } else {
                ArcsFieldTick tick2 = faceView.findViewById(R.id.tick);
                ComponentIds componentProps2 = (ComponentIds) this.componentSlots.get(i);

                if (this.activeColors.get(i) != null) throw new ClassCastException();
                Preference preference3 = (Preference) this.presets.get(i);

                new ColorPref(Color.BLACK, 0);
                // Same removal as on Galaxy Ultra: the boxed key drops slot i from the tick view,
                // which then redraws.
                tick2.compSlots.remove(Integer.valueOf(i));
                tick2.invalidate();
            }
        }
    }

    /**
     * Colors the Ultra Compass clock hands and tick ring, chooses label inversion and contrast
     * fallbacks, and resizes complication boxes. It does not consult the grayscale ambient flag.
     */
    public void updateUltraCompass() {
        View faceView = this.faceView;
        UltraCompassClock clock = faceView.findViewById(R.id.clock);
        UltraCompassTick tick = faceView.findViewById(R.id.tick);

        Preference preference = this.preference;
        // Key 32 drives the hour hand and main tick color, and key 33 the minute hand and
        // secondary color; both are ambient-adjusted once here.
        int color32 =
                applyAmbientColor(
                        preference.getColor(32, null).getArgb());
        int color33 =
                applyAmbientColor(
                        preference.getColor(33, null).getArgb());

        // Seconds show only for -10 while interactive; any other value of key 35, or ambient,
        // hides them.
        boolean showSecs =
                preference.getInt(35, 0) == -10
                        && !ambient;
        clock.setShowSecs(showSecs);

        // The hour hand is black in ambient or when key 21 is -6; otherwise it uses color 32.
        int hourColor =
                !ambient
                        && preference.getInt(21, 0) != -6 ? color32 : Color.BLACK;

        // The seconds hand takes key 3, passed through adjustPref before conversion to ARGB.
        final int activeColor = adjustPref(preference.getColor(3, null)).getArgb();

        clock.hourColor = hourColor;
        clock.minColor = color33;
        clock.secColor = activeColor;
        clock.invalidate();

        float alphaFraction = 1;
        if (ambient) alphaFraction = getAmbientBrightness();
        int tickAlpha = (int) (255 * alphaFraction);

        // Worked cases: 38 = -7 never inverts; -6 inverts always; -5 inverts only while ambient.
        boolean invertLabels =
                preference.getInt(38, 0) != -7
                        && (ambient || preference.getInt(38, 0) == -6);

        // Default scheme: labels in color 33 on black backgrounds, with black markers.
        tick.mainColor = color32;
        tick.secondaryColor = tick.labelColor = color33;
        tick.labelBgColor = tick.markerColor = Color.BLACK;

        // Inversion draws black labels on a color-33 background.
        if (invertLabels) {
            tick.labelColor = Color.BLACK;
            tick.labelBgColor = color33;
        }

        // The luminance checks below use the tick colors after any inversion has been applied.
        float luminance = (float) ColorUtils.calculateLuminance(color32);
        float luminance2 = (float) ColorUtils.calculateLuminance(color33);
        float luminance3 = (float) ColorUtils.calculateLuminance(tick.labelColor);

        // Too dark colors get a light gray counterpart
        if (luminance <= 0.06f) {
            tick.markerColor =
                    ColorUtils.setAlphaComponent(Color.LTGRAY, tickAlpha);
        }

        // The label background turns light gray only when the label color and color 33 are both
        // dark; when inverted, the label is black, so this follows color 33 alone.
        if (luminance3 <= 0.06f && luminance2 <= 0.06f) {
            tick.labelBgColor =
                    ColorUtils.setAlphaComponent(Color.LTGRAY, tickAlpha);
        }

        tick.invalidate();

        // Updating the components.
        WrapperAdapter faceSpec = this.createLayout();
        // Same loop contract: slot keys from createLayout must exist in componentSlots and
        // presets.
        for (int i : faceSpec.getKeys()) {
            if (activeColors.get(i) != null) throw new ClassCastException();
            ComponentIds componentIds = (ComponentIds) this.componentSlots.get(i);

            if (componentIds.tickIndex == -1) {
                View layout = faceView.findViewById(componentIds.layoutId);
                TextView titleTv = layout.findViewById(componentIds.titleId);
                TextView textTv = layout.findViewById(componentIds.textId);
                CircularProgress progress = layout.findViewById(componentIds.progressId);
                ImageView iconIv = layout.findViewById(componentIds.iconId);
                ImageView picIv = layout.findViewById(componentIds.bigIconId);

                layout.setVisibility(View.GONE);
                textTv.setVisibility(View.GONE);
                iconIv.setVisibility(View.GONE);
                titleTv.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                picIv.setVisibility(View.GONE);

                Preference preference20 = (Preference) presets.get(i);

                View layout1 = faceView.findViewById(componentIds.layoutId);
                CircularProgress progress1 = layout1.findViewById(componentIds.progressId);
                TextView titleTv1 = layout1.findViewById(componentIds.titleId);
                TextView textTv1 = layout1.findViewById(componentIds.textId);
                ImageView iconIv1 = layout1.findViewById(componentIds.iconId);
                ImageView picIv1 = layout1.findViewById(componentIds.bigIconId);

                // Title base 0.068 and text base 0.095 of the shorter side: 30.87 and 43.13 px for
                // 454 px, before the scales are applied.
                float min = (float) Math.min(screenWidth, screenHeight);
                float percentage2 = 0.068F * min;
                float percentage3 = 0.095F * min;

                float iconSizeScale =
                        ((float) preference20.getInt(5, 0))
                                / 100F;
                float titleSizeScale =
                        ((float) preference20.getInt(7, 0))
                                / 100F;
                float textSizeScale =
                        ((float) preference20.getInt(9, 0))
                                / 100F;

                // Complication colors use applyAmbientColor here, not the tint the other faces
                // apply to their text.
                int compColor = applyAmbientColor(preference.getColor(32,
                        null).getArgb());

                int regColor = applyAmbientColor(preference.getColor(33,
                        null).getArgb());

                // Icon base is 0.05 of the shorter side: 454 × 0.05 × 0.5 = 11.35 before c_2.f.
                int iconSize = (int) com.bumptech.glide.c_2.f(0.05F * min * iconSizeScale);
                iconIv1.getLayoutParams().width = iconSize;
                iconIv1.getLayoutParams().height = iconSize;

                // The big icon base is 0.08 of the shorter side; the returned value sizes the
                // picture view.
                iconSize = (int) LayoutFactory.applyLayoutParams(iconIv1, iconIv1.getLayoutParams(), 0.08F * min, iconSizeScale);

                picIv1.getLayoutParams().width = iconSize;
                picIv1.getLayoutParams().height = iconSize;

                textTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentage3 * textSizeScale);
                textTv1.setTextColor(regColor);
                titleTv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, percentage2 * titleSizeScale);
                titleTv1.setTextColor(regColor);

                // The progress pairs color 32 with a copy blended with black at ratio 0.72.
                progress1.setColors(ColorUtils.blendArgb(compColor, Color.BLACK, 0.72F), compColor);

                // Ultra Compass boxes are the smallest: 0.102 of the shorter side, about 46.31 px
                // for 454 px.
                ViewGroup.LayoutParams layoutParams = layout1.getLayoutParams();
                layoutParams.width = layoutParams.height =
                        (int) com.bumptech.glide.c_2.f(min * 0.102F);
                layout1.setLayoutParams(layoutParams);
            } else {
                UltraCompassTick tick2 = faceView.findViewById(R.id.tick);
                ComponentIds props2 = (ComponentIds) componentSlots.get(i);

                if (activeColors.get(i) != null) throw new ClassCastException();
                Preference preference3 = (Preference) presets.get(i);

                new ColorPref(Color.BLACK, 0);
                // The boxed key drops tick slot i from UltraCompassTick, matching the other faces.
                tick2.compSlots.remove(Integer.valueOf(i));
                tick2.invalidate();
            }
        }
    }
}
