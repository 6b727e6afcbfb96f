// Stand-in for Google Mobile Ads' AdOverlay (as the app calls it): no overlay is ever shown.
package com.google.android.gms.ads.internal.overlay;

public class b_2 {
    public void m4() {
    }
}
