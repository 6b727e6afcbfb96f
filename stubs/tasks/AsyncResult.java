// Stand-in for Play services Tasks' Task (as the app calls it here): the shared tasks.Task with success, failure and
// completion listeners run on their executors, and continueWithTask.
package tasks;

import app.tasks.TaskFailureListener;

import java.util.concurrent.Executor;

public class AsyncResult extends Task {

    /** OnSuccessListener: the shared ResultSink. */
    public interface OnSuccessListener extends ResultSink {
    }

    public interface OnCompleteListener {
        void onComplete(AsyncResult task);
    }

    public interface Continuation {
        AsyncResult then(AsyncResult task) throws Exception;
    }

    private static final Executor DIRECT = Runnable::run;

    public AsyncResult addSuccessListener(Executor executor, ResultSink l) {
        // An exception thrown by the listener ends up in then's discarded task, not on the
        // executor's thread as in Play services.
        then(executor, t -> {
            if (isSuccessful()) {
                l.onSuccess(getResult());
            }
            return null;
        });
        return this;
    }

    public AsyncResult addFailureListener(Executor executor, TaskFailureListener l) {
        then(executor, t -> {
            if (!isSuccessful()) {
                l.onFailure(getException());
            }
            return null;
        });
        return this;
    }

    /** Without an executor the listener runs on the main thread, as in Play services. */
    public AsyncResult addCompleteListener(OnCompleteListener l) {
        then(MainExecutors.MAIN, t -> {
            l.onComplete(this);
            return null;
        });
        return this;
    }

    /** The task that continuation returns once this one completes. */
    public AsyncResult continueWithTask(Executor executor, Continuation continuation) {
        AsyncResult next = new AsyncResult();
        then(executor, t -> {
            AsyncResult inner;
            try {
                inner = continuation.then(this);
                if (inner == null) {
                    throw new NullPointerException("Continuation returned null");
                }
            } catch (Exception e) {
                next.setException(e);
                return null;
            }
            inner.then(DIRECT, done -> {
                if (done.isSuccessful()) {
                    next.setResult(done.getResult());
                } else {
                    next.setException(done.getException());
                }
                return null;
            });
            return null;
        });
        return next;
    }
}
