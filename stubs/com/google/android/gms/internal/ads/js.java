// Stand-in for Google Mobile Ads' crash reporter (as the merged code calls it): logs reported exceptions.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class js {
    private static final js INSTANCE = new js();

    public static js a(Context context) {
        return INSTANCE;
    }

    public void d(String where, Throwable t) {
        Log.w("Ads", where, t);
    }
}
