// Stand-in for Google Mobile Ads' rewarded ad (as the app calls it): this stand-in serves no ad.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class au {
    /** Holds the full-screen content callback in {@code a}. */
    public static final class Callbacks {
        public FullScreenContentCallback a;
    }

    public final Callbacks c = new Callbacks();

    private au() {
    }

    /** Loads a rewarded ad: the stand-in has none to serve, so the answer is always null. */
    public static au load(Context context) {
        Log.i("Ads", "rewarded ad requested: no ad");
        return null;
    }

    /** Shows the ad: nothing can be shown, so the content callback hears a failure. */
    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        if (c.a != null) c.a.onAdFailedToShowFullScreenContent("no ad");
    }
}
