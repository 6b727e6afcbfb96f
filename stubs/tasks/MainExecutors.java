// Stand-in for Play services Tasks' TaskExecutors (as the app calls it): MAIN runs on the main thread.
package tasks;

import app.measurement.UiExecutor;

public final class MainExecutors {
    public static final UiExecutor MAIN = new UiExecutor();

    private MainExecutors() {
    }
}
