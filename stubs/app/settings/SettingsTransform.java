// Stand-in for Crashlytics' SettingsJsonTransform (as the merged code calls it): turns settings JSON into Settings.
package app.settings;

import app.time.CurrentTimeSource;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsTransform {
    SettingsData parse(CurrentTimeSource time, JSONObject json) throws JSONException;
}
