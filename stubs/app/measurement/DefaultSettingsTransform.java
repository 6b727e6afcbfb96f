// Stand-in for Crashlytics' DefaultSettingsJsonTransform (as the merged code calls it): default settings for unknown versions.
package app.measurement;

import app.settings.SettingsData;
import app.settings.SettingsTransform;
import app.time.CurrentTimeSource;

import org.json.JSONObject;

public class DefaultSettingsTransform implements SettingsTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parse(CurrentTimeSource time, JSONObject json) {
        int cacheDuration = 3600;
        return new SettingsData(time.getCurrentTimeMillis() + cacheDuration * 1000L, 0, cacheDuration, true);
    }
}
