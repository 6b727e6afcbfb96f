// Stand-in for Crashlytics' Settings (as the merged code calls it): parsed settings with their expiry.
package app.settings;

public class SettingsData {
    public final long expiresAtMillis;
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final boolean collectReports;

    public SettingsData(long expiresAtMillis, int settingsVersion, int cacheDurationSeconds, boolean collectReports) {
        this.expiresAtMillis = expiresAtMillis;
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.collectReports = collectReports;
    }
}
