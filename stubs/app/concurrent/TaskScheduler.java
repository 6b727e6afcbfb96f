// Stand-in for OkHttp's TaskRunner (as the merged code calls it): the shared background executor.
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();
    public final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OkHttp TaskRunner");
        t.setDaemon(true);
        return t;
    });
}
