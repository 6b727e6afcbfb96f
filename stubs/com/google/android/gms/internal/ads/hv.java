// Stand-in for Google Mobile Ads' stored app settings (as the merged code calls it): settings JSON and its update time.
package com.google.android.gms.internal.ads;

public final class hv {
    public final String e;
    public final long f;

    public hv(String json, long lastUpdateMs) {
        this.e = json;
        this.f = lastUpdateMs;
    }
}
