// Stand-in for Google Mobile Ads' content fetch settings (as the app calls it): off, nothing cached.
package adcontent;

import com.google.android.gms.internal.ads.gg;

public class AdPreferences {
    public boolean enabled;
    public final Object lock = new Object();
    public gg hashThread;

    public boolean hasCachedContent() {
        return false;
    }

    public boolean hasValidContent() {
        return false;
    }
}
