// Stand-in for Play services Tasks' Task (as the app calls it): a result that completes once, with success, failure and completion listeners run on their executors.
package tasks;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class AsyncResult {

    public interface OnSuccessListener {
        void onSuccess(Object result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnCompleteListener {
        void onComplete(AsyncResult task);
    }

    public interface Continuation {
        AsyncResult then(AsyncResult task) throws Exception;
    }

    private static final Executor DIRECT = Runnable::run;
    private boolean complete;
    private Object result;
    private Exception exception;
    private final ArrayList<Runnable> pending = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    void finish(Object value, Exception error) {
        ArrayList<Runnable> run;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable r = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    public AsyncResult addSuccessListener(Executor executor, OnSuccessListener l) {
        whenDone(executor, () -> {
            if (isSuccessful()) {
                l.onSuccess(getResult());
            }
        });
        return this;
    }

    public AsyncResult addFailureListener(Executor executor, OnFailureListener l) {
        whenDone(executor, () -> {
            if (!isSuccessful()) {
                l.onFailure(getException());
            }
        });
        return this;
    }

    public AsyncResult addCompleteListener(OnCompleteListener l) {
        whenDone(DIRECT, () -> l.onComplete(this));
        return this;
    }

    /** The task that continuation returns once this one completes. */
    public AsyncResult continueWithTask(Executor executor, Continuation continuation) {
        ResultSource source = new ResultSource();
        whenDone(executor, () -> {
            try {
                AsyncResult next = continuation.then(this);
                if (next == null) {
                    source.setException(new NullPointerException("Continuation returned null"));
                } else {
                    next.addCompleteListener(t -> {
                        if (t.isSuccessful()) {
                            source.setResult(t.getResult());
                        } else {
                            source.setException(t.getException());
                        }
                    });
                }
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.result;
    }
}
