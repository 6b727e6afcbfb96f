// Stand-in for Google Mobile Ads' error log helper (as the merged code calls it): writes to the Android log.
package adprefs;

import android.util.Log;

public final class AdLog {
    private AdLog() {
    }

    public static void logError(String msg, Throwable t) {
        Log.e("Ads", msg + t, t);
    }
}
