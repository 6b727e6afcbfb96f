// Stand-in for Google Mobile Ads' flag table (as the merged code calls it): signal-generator flags with their defaults.
package com.google.android.gms.internal.ads;

public final class pj {
    /** Webview init pings for the signal generator: off. */
    public static final Flag Va = new Flag(Boolean.FALSE);
    /** Webview init retries: 3. */
    public static final Flag Wa = new Flag(3);

    private pj() {
    }

    /** One flag with its default value. */
    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
