// Stand-in for Google Mobile Ads' flag table (as the merged code calls it): flag g, off by default.
package com.google.android.gms.internal.ads;

public final class lk {
    public static final Flag g = new Flag(Boolean.FALSE);

    private lk() {
    }

    /** One flag with its default value. */
    public static final class Flag {
        public final Object value;

        public Flag(Object value) {
            this.value = value;
        }

        public Object r() {
            return value;
        }
    }
}
