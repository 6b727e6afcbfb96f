// Stand-in for Google Mobile Ads' ping reporter (as the merged code calls it): logs a ping with its parameters.
package adutil;

import android.util.Log;
import android.util.Pair;

public final class StringListener {
    private StringListener() {
    }

    public static void report(Object sink, String action, Pair<String, String>[] params) {
        StringBuilder sb = new StringBuilder(action);
        for (Pair<String, String> p : params) {
            sb.append(' ').append(p.first).append('=').append(p.second);
        }
        Log.i("Ads", sb.toString());
    }
}
