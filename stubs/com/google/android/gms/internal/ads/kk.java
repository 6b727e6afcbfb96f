// Stand-in for a Google Mobile Ads internal flag (as the app calls it): content hashing is off.
package com.google.android.gms.internal.ads;

public class kk {
    public static final Flag b = new Flag(Boolean.FALSE);

    /** One flag with its value. */
    public static class Flag {
        private final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object r() {
            return value;
        }
    }
}
