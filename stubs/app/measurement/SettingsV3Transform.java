// Stand-in for Crashlytics' SettingsV3JsonTransform (as the merged code calls it): reads version 3 settings.
package app.measurement;

import app.settings.SettingsData;
import app.settings.SettingsTransform;
import app.time.CurrentTimeSource;

import org.json.JSONObject;

public class SettingsV3Transform implements SettingsTransform {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData parse(CurrentTimeSource time, JSONObject json) {
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        // Only collect_reports is read from features, whereas Crashlytics also reads session
        // limits and other feature flags.
        JSONObject features = json.optJSONObject("features");
        boolean collectReports = features == null || features.optBoolean("collect_reports", true);
        long expiresAt = json.has("expires_at")
                ? json.optLong("expires_at")
                : time.getCurrentTimeMillis() + cacheDuration * 1000L;
        return new SettingsData(expiresAt, version, cacheDuration, collectReports);
    }
}
