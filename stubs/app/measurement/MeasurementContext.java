// Stand-in for Measurement's service context (as the merged code calls it): scheduler, storage, config, logger and component counts.
package app.measurement;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class MeasurementContext {
    public final Context context;
    public final Scheduler scheduler = new Scheduler();
    public final Storage storage = new Storage();
    public final Config config = new Config();
    public final Logger logger = new Logger();
    public final Object clock = new Object();
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public boolean blocked;

    public MeasurementContext(Context context) {
        this.context = context;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public static void requireActive(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireInitialized(Storage storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The worker the measurement code runs on. */
    public static final class Scheduler {
        public Looper looper;

        public void verifyThread() {
            if (looper != null && Looper.myLooper() != looper) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    /** Stored measurement values. */
    public static final class Storage {
        public final AtomicReference<String> pendingEvent = new AtomicReference<>();
        public final AtomicLong lastEventTime = new AtomicLong();
    }

    /** Config values; unset flags give their defaults. */
    public static final class Config {
        public long getLong(String appId, MeasurementFlags.Flag flag) {
            // Ignores the app id and always gives the flag's default, while the measurement config
            // can hold other values per app.
            return flag.defaultValue;
        }
    }

    /** Measurement log. */
    public static final class Logger {
        public final Channel warnChannel = new Channel(Log.WARN);
    }

    /** One log level. */
    public static final class Channel {
        private final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void log(String msg) {
            Log.println(level, "FA", msg);
        }

        public void logWith(Throwable t, String msg) {
            Log.println(level, "FA", msg + ": " + t);
        }
    }
}
