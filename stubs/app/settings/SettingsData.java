// Stand-in for Crashlytics' Settings (as the merged code calls it): parsed settings (whether reports are collected).
package app.settings;

public class SettingsData {
    public final boolean collectReports;

    public SettingsData(long expiresAtMillis, int settingsVersion, int cacheDurationSeconds, boolean collectReports) {
        // Only collectReports is kept, unlike Crashlytics' Settings, which keeps the other values
        // too.
        this.collectReports = collectReports;
    }
}
