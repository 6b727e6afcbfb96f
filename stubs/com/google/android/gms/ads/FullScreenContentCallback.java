// Stand-in for Google Mobile Ads' FullScreenContentCallback: told when a full-screen ad shows or closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    /**
     * This takes a String, where the ads SDK passes an AdError.
     */
    public void onAdFailedToShowFullScreenContent(String error) {
    }
}
