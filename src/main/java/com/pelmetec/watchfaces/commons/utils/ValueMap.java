/*
 * Wraps one public HashMap, with put returning this so calls can be chained.
 */
package com.pelmetec.watchfaces.commons.utils;

import java.io.Serializable;
import java.util.HashMap;

/**
 * An int-keyed message map. Keys: 3 = setting name, 4 = value, 5 = screen width, 6 = screen
 * height, 7 = round screen.
 */
public class ValueMap implements Serializable {
    public final HashMap<Integer, Object> values = new HashMap<>();

    public ValueMap put(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public int getInt(int key, int def) {
        Object value = values.get(key);
        // Any boxed number is accepted and narrowed by intValue, so a Long 5 gives 5; a missing or
        // non-numeric value gives def.
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean isRound() {
        // Only a stored Boolean true counts, so a missing key or the string "true" reads as not
        // round.
        return Boolean.TRUE.equals(values.get(7));
    }
}
