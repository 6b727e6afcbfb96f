// Stand-in for OkHttp's RealConnectionPool (as the merged code calls it): hands on to the served okhttp3.ConnectionPool.
package app.measurement;

import app.concurrent.TaskScheduler;

import okhttp3.ConnectionPool;

public class ConnectionPoolCore {
    public final TaskScheduler scheduler;
    public final ConnectionPool pool = new ConnectionPool();

    public ConnectionPoolCore(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
