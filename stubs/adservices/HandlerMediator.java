// Stand-in for Google Mobile Ads' service registry (as the merged code calls it): its error reporter.
package adservices;

import android.util.Log;

public final class HandlerMediator {
    public static final HandlerMediator instance = new HandlerMediator();
    public final ErrorReporter errorReporter = new ErrorReporter();

    /** Logs errors reported by SDK components. */
    public static final class ErrorReporter {
        public void report(String where, Throwable t) {
            Log.w("Ads", where, t);
        }
    }
}
