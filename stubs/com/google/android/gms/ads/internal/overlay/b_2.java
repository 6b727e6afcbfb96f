// Stand-in for Google Mobile Ads' AdOverlay (as the app calls it): no overlay is ever shown.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class b_2 {
    /** The activity hosting the overlay. */
    public Activity c;

    public void m4() {
    }
}
