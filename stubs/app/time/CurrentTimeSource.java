// Stand-in for Crashlytics' CurrentTimeProvider (as the merged code calls it): the wall clock.
package app.time;

public class CurrentTimeSource {
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
