// Stand-in for Google Mobile Ads' runtime services (as the merged code calls it): clock and error reporter.
package runtime;

import android.util.Log;

public final class AppServices {
    public static final AppServices instance = new AppServices();
    public final Clock clock = new Clock();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Wall and elapsed time. */
    public static final class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** Logs errors reported by SDK components. */
    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
