// Stand-in for Google Mobile Ads' timing recorder (as the merged code calls it): stores a duration under a key.
package app.measurement;

import com.google.android.gms.internal.ads.yb0;

public final class TimingLog {
    private TimingLog() {
    }

    public static void record(yb0 event, String key, long value) {
        synchronized (event.timings) {
            event.timings.put(key, value);
        }
    }
}
