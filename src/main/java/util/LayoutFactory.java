/*
 * Collects the small builders that face renderers use to fill their tables. Each put helper stores
 * one entry and often returns a fresh holder so that calls can chain, and many public names are
 * plain aliases that forward with the same or reordered arguments. Presets are Preference objects
 * holding ints and colours, and option specs are CharClass sliders or choices put into a
 * TypedDispatcher. Colour lookups fall back from the slot to the face to a default.
 */
package util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.commons.data.ColorPref;
import com.pelmetec.watchfaces.commons.data.Preference;

import anim.AnimInterpolator;
import app.adapter.TypedDispatcher;
import billing.ComponentIds;
import text.CharClass;

import java.util.Map;

/**
 * Static helpers of the face renderers: title, slot and preset tables, option specs, colour
 * lookup, inflater and icon sizing. Several faces call the same helper by different names.
 */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    /** Registers a title string for a property key or option value and hands on the next key. */
    public static int putTitle(int titleRes, Map map, int key, int nextKey) {
        // Stores titleRes under key and returns nextKey, so putTitle(r2, m, putTitle(r1, m, 1, 2),
        // 3) fills keys 1 and 2 and yields 3.
        map.put(key, titleRes);
        return nextKey;
    }

    /** Stores the view ids of a slot and returns a fresh holder for the next slot. */
    public static ComponentIds addComponentSlot(int slot, Map map, ComponentIds ids) {
        // The holder passed in now belongs to the map; callers fill the returned holder for the
        // next slot instead of reusing ids.
        map.put(slot, ids);
        return new ComponentIds();
    }

    /**
     * putSlot, putIdsAndCreate, putComponentIds and putAndCreate forward to addComponentSlot
     * unchanged.
     */
    public static ComponentIds putSlot(int slot, Map map, ComponentIds ids) {
        return addComponentSlot(slot, map, ids);
    }

    public static ComponentIds putIdsAndCreate(int slot, Map map, ComponentIds ids) {
        return addComponentSlot(slot, map, ids);
    }

    public static ComponentIds putComponentIds(int slot, Map map, ComponentIds ids) {
        return addComponentSlot(slot, map, ids);
    }

    public static ComponentIds putAndCreate(int slot, Map map, ComponentIds ids) {
        return addComponentSlot(slot, map, ids);
    }

    /** Puts an option and returns a new slider option min..max for the caller to put next. */
    public static CharClass putRange(TypedDispatcher spec, int key, CharClass option, int min, int max) {
        // Chains like putTitle: putRange(spec, 1, opt, 0, 10) stores opt under key 1 and returns a
        // 0..10 slider for the caller's next put.
        spec.putEntry(key, option);
        return new CharClass(min, max);
    }

    /**
     * putOption and putAndCreateRange are aliases of this putRange.
     */
    public static CharClass putOption(TypedDispatcher spec, int key, CharClass option, int min, int max) {
        return putRange(spec, key, option, min, max);
    }

    public static CharClass putAndCreateRange(TypedDispatcher spec, int key, CharClass option, int min, int max) {
        return putRange(spec, key, option, min, max);
    }

    /** Puts a slider option min..max under key. */
    public static void putRange(int min, int max, TypedDispatcher spec, int key) {
        // Unlike the chaining overload, this one builds the slider itself and returns nothing;
        // addSlider is its alias.
        spec.putEntry(key, new CharClass(min, max));
    }

    public static void addSlider(int min, int max, TypedDispatcher spec, int key) {
        putRange(min, max, spec, key);
    }

    /**
     * A new Preference with one int set; createPreference(int, int) and intPreference are aliases
     * of this method.
     */
    public static Preference newPreference(int key, int value) {
        Preference preference = new Preference();
        preference.putInt(key, value);
        return preference;
    }

    public static Preference createPreference(int key, int value) {
        return newPreference(key, value);
    }

    public static Preference intPreference(int key, int value) {
        return newPreference(key, value);
    }

    public static Preference newPreferencePair(int key1, int value1, int key2, int value2) {
        // Sets key1 before key2 on a fresh Preference; the five four-int names below all forward
        // here.
        Preference preference = newPreference(key1, value1);
        preference.putInt(key2, value2);
        return preference;
    }

    public static Preference createDefaultComponentPref(int key1, int value1, int key2, int value2) {
        return newPreferencePair(key1, value1, key2, value2);
    }

    public static Preference createPreference(int key1, int value1, int key2, int value2) {
        return newPreferencePair(key1, value1, key2, value2);
    }

    public static Preference newPreset(int key1, int value1, int key2, int value2) {
        return newPreferencePair(key1, value1, key2, value2);
    }

    public static Preference createScaledPreference(int key1, int value1, int key2, int value2) {
        return newPreferencePair(key1, value1, key2, value2);
    }

    public static Preference twoIntPreference(int key1, int value1, int key2, int value2) {
        return newPreferencePair(key1, value1, key2, value2);
    }

    /** Puts the presets of two slots. */
    public static void addComponentPref(int slot1, Map map, Preference pref1, int slot2, Preference pref2) {
        // The later put wins: if slot1 equals slot2, the map keeps pref2, since a Map holds one
        // value per key.
        map.put(slot1, pref1);
        map.put(slot2, pref2);
    }

    /**
     * putPreferences, putPresets, addPresetPair and putPair forward to addComponentPref unchanged.
     */
    public static void putPreferences(int slot1, Map map, Preference pref1, int slot2, Preference pref2) {
        addComponentPref(slot1, map, pref1, slot2, pref2);
    }

    public static void putPresets(int slot1, Map map, Preference pref1, int slot2, Preference pref2) {
        addComponentPref(slot1, map, pref1, slot2, pref2);
    }

    public static void addPresetPair(int slot1, Map map, Preference pref1, int slot2, Preference pref2) {
        addComponentPref(slot1, map, pref1, slot2, pref2);
    }

    public static void putPair(int slot1, Map map, Preference pref1, int slot2, Preference pref2) {
        addComponentPref(slot1, map, pref1, slot2, pref2);
    }

    /** Puts a slot's preset and returns a new preset holding one int for the next slot. */
    public static Preference putPreference(int slot, Map map, Preference pref, int nextKey, int nextValue) {
        // Stores pref under slot and starts the next slot's preset with one int, for chained table
        // building.
        map.put(slot, pref);
        return newPreference(nextKey, nextValue);
    }

    /** Puts a solid colour under key. */
    public static void putColorValue(int color, int category, Preference pref, int key) {
        // Each call stores its own new ColorPref; putColor, putNewColorPref, putSolidColor and
        // putColorPref are aliases of this method.
        pref.putColor(key, new ColorPref(color, category));
    }

    public static void putColor(int color, int category, Preference pref, int key) {
        putColorValue(color, category, pref, key);
    }

    public static void putNewColorPref(int color, int category, Preference pref, int key) {
        putColorValue(color, category, pref, key);
    }

    public static void putSolidColor(int color, int category, Preference pref, int key) {
        putColorValue(color, category, pref, key);
    }

    public static void putColorPref(int color, int category, Preference pref, int key) {
        putColorValue(color, category, pref, key);
    }

    /** A slot's own colour if it has one, else the face's colour, else def. */
    public static int colorOf(Preference face, int faceKey, ColorPref def, Preference slot, int slotKey) {
        // The face lookup runs first, and its result becomes the default for the slot lookup. With
        // no slot colour but a face colour, the face colour wins; with neither, def is used.
        // resolveColor is an alias.
        return slot.getColor(slotKey, face.getColor(faceKey, def)).getColor();
    }

    public static int resolveColor(Preference face, int faceKey, ColorPref def, Preference slot, int slotKey) {
        return colorOf(face, faceKey, def, slot, slotKey);
    }

    /** Sets up a face's transition animator and returns the inflater for its layout. */
    public static LayoutInflater prepareInflater(ValueAnimator animator, long durationMs, Context context) {
        // Changes the animator in place; the inflater comes from context alone, and the other
        // three inflater names forward here.
        animator.setDuration(durationMs);
        animator.setInterpolator(new AnimInterpolator(1));
        return LayoutInflater.from(context);
    }

    public static LayoutInflater getInflater(ValueAnimator animator, long durationMs, Context context) {
        return prepareInflater(animator, durationMs, context);
    }

    public static LayoutInflater inflaterWithDuration(ValueAnimator animator, long durationMs, Context context) {
        return prepareInflater(animator, durationMs, context);
    }

    public static LayoutInflater setDurationAndGetInflater(ValueAnimator animator, long durationMs, Context context) {
        return prepareInflater(animator, durationMs, context);
    }

    /** Applies the layout params and returns the pixel size of a dp base times a scale. */
    public static float applyLayoutParams(View view, ViewGroup.LayoutParams params, float base, float scale) {
        // Sets params before sizing; the result is c_2.f of base times scale, so base 24 and scale
        // 1.5 pass 36.
        view.setLayoutParams(params);
        return c_2.f(base * scale);
    }

    /**
     * layoutIcon, applySize and applyParamsAndScale take scale before base and swap the two back;
     * computeSize keeps this order, and the product is the same either way.
     */
    public static float layoutIcon(View view, ViewGroup.LayoutParams params, float scale, float base) {
        return applyLayoutParams(view, params, base, scale);
    }

    public static float computeSize(View view, ViewGroup.LayoutParams params, float base, float scale) {
        return applyLayoutParams(view, params, base, scale);
    }

    public static float applySize(View view, ViewGroup.LayoutParams params, float scale, float base) {
        return applyLayoutParams(view, params, base, scale);
    }

    public static float applyParamsAndScale(View view, ViewGroup.LayoutParams params, float scale, float base) {
        return applyLayoutParams(view, params, base, scale);
    }

    /** String joins kept from the merged helpers. */
    public static String concat(String a, String b, String c) {
        // Plain concatenation, so a null part appears as the text null.
        return a + b + c;
    }

    public static String concat(StringBuilder sb, String a, String b, String c, String d) {
        // The text already in sb stays at the front of the result.
        return sb.append(a).append(b).append(c).append(d).toString();
    }
}
