// Stand-in for WorkManager's Logger (as the app calls it): writes to the Android log.
package work;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void debug(String tag, String message) {
        // Always logs, where WorkManager's Logger drops messages below its minimum level.
        Log.d(tag, message);
    }

    public void debug(String tag, String message, Throwable[] errors) {
        Log.d(tag, message, errors != null && errors.length > 0 ? errors[0] : null);
    }
}
