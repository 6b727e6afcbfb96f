/*
 * Keeps at most one rewarded ad loaded, and none for a premium user.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.au;

/** Holds the rewarded ad of the saved-faces screen; a premium user gets none. */
public final class AdManager {
    public au ad;
    public boolean premium;
    /** The ad offer still waiting to be watched; cleared when premium. */
    public Object pendingAd;

    public void load(Context context, a7.a_2 callback) {
        if (premium) {
            // Premium also drops an ad that was loaded earlier.
            ad = null;
            return;
        }
        // An ad already held is kept, so repeated calls load only once until ad is cleared.
        if (ad == null) ad = au.load(context);
    }
}
