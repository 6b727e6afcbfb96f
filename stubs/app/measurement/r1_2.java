// Stand-in for Firebase measurement's central service (as the merged code calls it): session prefs, logger, event service; events are kept locally.
package app.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class r1_2 {
    /** Session preferences. */
    public final Prefs z = new Prefs();
    /** Logger with one channel per level. */
    public final Logger A = new Logger();
    /** Event and user-property service. */
    public final Events H = new Events();
    private final Session session = new Session();
    public boolean enabled = true;

    /** Whether measurement is enabled. */
    public boolean c() {
        return enabled;
    }

    public Session q() {
        return session;
    }

    /** Checks that a component exists (j: prefs, k: service, l: logger). */
    public static void j(Object component) {
        check(component);
    }

    public static void k(Object component) {
        check(component);
    }

    public static void l(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Prefs {
        /** Session timeout: 30 minutes. */
        public long sessionTimeoutMs = 1800000L;
        /** Whether a session start is pending. */
        public final BoolPref H = new BoolPref();
        /** Time of the last session tick. */
        public final LongPref L = new LongPref();
        /** Current session id. */
        public final LongPref M = new LongPref();
        /** First-open referrer. */
        public final StringPref R = new StringPref();

        /** Whether the session timed out by this time. */
        public boolean I(long time) {
            return time - L.a() > sessionTimeoutMs;
        }
    }

    public static final class BoolPref {
        private boolean value;

        public boolean a() {
            return value;
        }

        public void b(boolean value) {
            this.value = value;
        }
    }

    public static final class LongPref {
        private long value;

        public long a() {
            return value;
        }

        public void b(long value) {
            this.value = value;
        }
    }

    public static final class StringPref {
        private String value;

        public String h() {
            return value;
        }

        public void set(String value) {
            this.value = value;
        }
    }

    public static final class Logger {
        public final Channel B = new Channel(Log.ERROR);
        public final Channel C = new Channel(Log.ERROR);
        public final Channel D = new Channel(Log.ERROR);
        public final Channel E = new Channel(Log.WARN);
        public final Channel F = new Channel(Log.WARN);
        public final Channel G = new Channel(Log.WARN);
        public final Channel H = new Channel(Log.INFO);
        public final Channel I = new Channel(Log.INFO);
        public final Channel J = new Channel(Log.DEBUG);
    }

    public static final class Channel {
        public final int level;

        public Channel(int level) {
            this.level = level;
        }

        public void f(String message) {
            Log.println(level, "FA", message);
        }

        public void g(Object value, String message) {
            f(message + ": " + value);
        }

        public void h(Object value, String message, Object value2) {
            f(message + ": " + value + ", " + value2);
        }

        public void i(String message, Object value, Object value2, Object value3) {
            f(message + ": " + value + ", " + value2 + ", " + value3);
        }
    }

    /** Logged events and user properties, kept locally. */
    public static final class Events {
        public final List<Bundle> events = new ArrayList<>();
        public final LinkedHashMap<String, Object> userProperties = new LinkedHashMap<>();

        /** Sets a user property. */
        public synchronized void J(long time, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        /** Logs an event. */
        public synchronized void G(long time, Bundle params, String origin, String name) {
            Bundle event = new Bundle(params);
            event.putString("_name", name);
            event.putString("_origin", origin);
            event.putLong("_time", time);
            events.add(event);
            Log.d("FA", "Logging event: " + name + " " + params);
        }
    }

    public static final class Session {
        public int resets;

        /** Starts a new session (the timed-out one ends). */
        public void D() {
            resets++;
        }
    }
}
