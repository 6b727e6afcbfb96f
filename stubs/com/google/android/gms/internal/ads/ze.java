// Stand-in for the ads SDK's logger (m = error with cause).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ze {
    private ze() {
    }

    public static void m(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
