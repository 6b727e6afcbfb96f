// Stand-in for Google Mobile Ads' client flag settings (as the merged code calls it): every flag reads its default.
package adconfig;

import com.google.android.gms.internal.ads.pj;

import java.util.HashMap;
import java.util.Map;

public final class AdSettings {
    public static final AdSettings shared = new AdSettings();
    public final Flags flags = new Flags();

    /** Flag values; unset flags give their defaults. */
    public static final class Flags {
        private final Map<pj.Flag, Object> values = new HashMap<>();

        public Object get(pj.Flag flag) {
            Object v = values.get(flag);
            return v != null ? v : flag.defaultValue;
        }

        public void set(pj.Flag flag, Object value) {
            values.put(flag, value);
        }
    }
}
