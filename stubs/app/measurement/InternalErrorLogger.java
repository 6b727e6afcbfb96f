// Stand-in for Measurement's internal event logger (as the merged code calls it): logs an internal error event.
package app.measurement;

import android.os.Bundle;

public interface InternalErrorLogger {
    void logInternalError(String source, Bundle bundle, String extra);
}
