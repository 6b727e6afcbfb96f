/*
 * Keeps two maps keyed by property id, one for ints and one for ColorPrefs. The several put and
 * get names are aliases over the same maps, and each getter falls back to the caller's default
 * when a key is absent.
 */
package com.pelmetec.watchfaces.commons.data;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Settings of a face or of one complication slot: property id to an int value or a colour.
 */
public class Preference implements Serializable {
    private final HashMap<Integer, Integer> ints = new HashMap<>();
    private final HashMap<Integer, ColorPref> colors = new HashMap<>();

    public Preference() {
    }

    public void putInt(int key, int value) {
        ints.put(key, value);
    }

    public void setInt(int key, int value) {
        putInt(key, value);
    }

    public int getInt(int key, int def) {
        Integer value = ints.get(key);
        // A stored value wins even when it equals def; only an absent key returns def.
        return value != null ? value : def;
    }

    public void putColor(int key, ColorPref value) {
        colors.put(key, value);
    }

    public void putColorPref(int key, ColorPref value) {
        putColor(key, value);
    }

    public void setColor(int key, ColorPref value) {
        putColor(key, value);
    }

    public ColorPref getColor(int key, ColorPref def) {
        ColorPref value = colors.get(key);
        return value != null ? value : def;
    }

    public ColorPref getColorPref(int key, ColorPref def) {
        return getColor(key, def);
    }

    /** Replaces every value with the defaults. */
    public void reset(Preference defaults) {
        ints.clear();
        colors.clear();
        // putAll copies map entries only, so afterwards the same ColorPref objects sit in both
        // this preference and defaults.
        ints.putAll(defaults.ints);
        colors.putAll(defaults.colors);
    }

    /** Restores one property from the defaults; type 4 is a colour property, others hold ints. */
    public void resetValue(Preference defaults, int key, int type) {
        if (type == 4) {
            ColorPref def = defaults.colors.get(key);
            // A key with no default is removed, so later reads fall back to the getter's def.
            if (def != null) colors.put(key, def);
            else colors.remove(key);
        } else {
            Integer def = defaults.ints.get(key);
            if (def != null) ints.put(key, def);
            else ints.remove(key);
        }
    }
}
