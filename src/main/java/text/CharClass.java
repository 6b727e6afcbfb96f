/*
 * Describes one property's editor. Each constructor fixes the type, and fields that a type does
 * not use keep their defaults.
 */
package text;

import java.io.Serializable;

/**
 * One editable property of a face: a slider (type 1, min..max), single choice chips (type 2),
 * bitmask chips (type 3) over options, or a colour (type 4) of the allowed colour kinds in colors.
 */
public class CharClass implements Serializable {
    public int type;
    public int[] options;
    public int min;
    public int max;
    /**
     * Defaults to the single colour kind 1, whatever the type.
     */
    public int[] colors = {1};

    public CharClass() {
        this.type = 4;
    }

    public CharClass(int min, int max) {
        this.type = 1;
        this.min = min;
        this.max = max;
    }

    public CharClass(int[] options, int type) {
        this.options = options;
        this.type = type;
    }
}
