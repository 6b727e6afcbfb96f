/*
 * Handles the end of a rewarded ad shown from the face list. Whether the ad was dismissed or
 * failed to show, the manager's ad is cleared and another is requested with the activity's context
 * and the same callback.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.pelmetec.watchfaces.activity.FaceListActivity;

/** Full-screen callback of the rewarded ad: a used or failed ad is dropped and the next one loaded. */
public final class AdCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final FaceListActivity activity;
    public final a7.a_2 callback;

    public AdCallback(AdManager manager, FaceListActivity activity, a7.a_2 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad must be cleared first, because load skips loading while an ad is still held.
        manager.ad = null;
        manager.load(activity.context, callback);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(String error) {
        manager.ad = null;
        manager.load(activity.context, callback);
    }
}
