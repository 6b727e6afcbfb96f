// Stand-in for Play services Tasks' Tasks (as the App Check code names it): call on an executor, failed task.
package taskutil;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import task.IntegrityTask;
import task.TokenCompletion;

public final class Tasks {
    private Tasks() {
    }

    public static IntegrityTask callAsync(Callable callable, Executor executor) {
        TokenCompletion completion = new TokenCompletion();
        executor.execute(() -> {
            try {
                completion.setResult(callable.call());
            } catch (Exception e) {
                // An Error leaves this task pending; Play services fails it wrapped in
                // RuntimeException.
                completion.setException(e);
            }
        });
        return completion.task;
    }

    public static IntegrityTask failedTask(Exception e) {
        TokenCompletion completion = new TokenCompletion();
        completion.setException(e);
        return completion.task;
    }
}
