// Stand-in for Play services Tasks' Task (as the App Check code names it): completes once with a result or an exception.
package task;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class IntegrityTask {
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Gives the stored value even when the task is incomplete or failed (then null); Play services
     * throws IllegalStateException or RuntimeExecutionException instead.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void setResult(Object value) {
        finish(value, null);
    }

    void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        ArrayList<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    /** onSuccessTask: on success runs the continuation on the executor; a failure passes through. */
    public IntegrityTask chain(Executor executor, TaskContinuation continuation) {
        TokenCompletion next = new TokenCompletion();
        whenComplete(() -> executor.execute(() -> {
            if (!isSuccessful()) {
                next.setException(getException());
                return;
            }
            try {
                IntegrityTask mapped = continuation.apply(getResult());
                mapped.whenComplete(() -> {
                    if (mapped.isSuccessful()) {
                        next.setResult(mapped.getResult());
                    } else {
                        next.setException(mapped.getException());
                    }
                });
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        return next.task;
    }
}
