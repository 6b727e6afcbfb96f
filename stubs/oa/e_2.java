// Stand-in for Firebase encoders' map-entry field descriptors (as the merged code calls them): g = key, h = value.
package oa;

import la.b_2;

public final class e_2 {
    /**
     * Names only; Firebase's map descriptors also carry protobuf tags 1 and 2.
     */
    public static final b_2 g = new b_2("key");
    public static final b_2 h = new b_2("value");

    private e_2() {
    }
}
