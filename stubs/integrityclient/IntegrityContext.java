// Stand-in for Play Integrity's service client: context, logger, and the service connection (none on this host).
package integrityclient;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

import playservice.IntegrityService;

public final class IntegrityContext {
    public static final class Logger {
        public void log(String format, Object... args) {
            Log.i("PlayCore", "IntegrityService : " + String.format(Locale.US, format, args));
        }
    }

    public final Context context;
    public final IntegrityService service;
    public final Logger logger = new Logger();

    public IntegrityContext(Context context, IntegrityService service) {
        this.context = context;
        this.service = service;
    }
}
