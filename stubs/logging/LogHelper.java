// Stand-in for Lottie's Logger (as the merged code calls it): debug traces and warnings.
package logging;

import android.util.Log;

public final class LogHelper {
    private LogHelper() {
    }

    public static void trace() {
    }

    public static void warning(String msg) {
        Log.w("LOTTIE", msg);
    }
}
