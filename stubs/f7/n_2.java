// Stand-in for Play services tasks' Task under its shrunk name: the same task as tasks.Task, with the members the merged code calls (o: cancel, continueWithTask, addOnCompleteListener, addOnSuccessListener).
package f7;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class n_2 extends tasks.Task {
    static final Executor MAIN = new Executor() {
        final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable r) {
            // Runs the task at once when already on the main thread, while Play services'
            // main-thread executor always posts it to the handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                handler.post(r);
            }
        }
    };

    /** Completes the task as cancelled unless it is already complete. */
    public boolean o() {
        synchronized (this) {
            if (isComplete()) {
                return false;
            }
            setException(new CancellationException("Task was cancelled"));
            return true;
        }
    }

    /** The continuation runs on the executor with this task once complete. */
    public n_2 continueWithTask(Executor executor, final Continuation continuation) {
        final n_2 next = new n_2();
        final n_2 self = this;
        then(executor, new tasks.Task.Continuation() {
            @Override
            public Object then(tasks.Task unused) {
                n_2 inner;
                try {
                    inner = continuation.then(self);
                    if (inner == null) {
                        throw new NullPointerException("Continuation returned null");
                    }
                } catch (Exception e) {
                    next.setException(e);
                    return null;
                }
                inner.addOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(n_2 done) {
                        if (done.isSuccessful()) {
                            next.setResult(done.getResult());
                        } else {
                            next.setException(done.getException());
                        }
                    }
                });
                return null;
            }
        });
        return next;
    }

    /** The listener runs on the main thread. */
    public n_2 addOnCompleteListener(final OnCompleteListener listener) {
        final n_2 self = this;
        then(MAIN, new tasks.Task.Continuation() {
            @Override
            public Object then(tasks.Task unused) {
                listener.onComplete(self);
                return null;
            }
        });
        return this;
    }

    /** The listener runs on the main thread. */
    public n_2 addOnSuccessListener(final OnSuccessListener listener) {
        onSuccess(MAIN, new tasks.ResultSink() {
            @Override
            public void onSuccess(Object result) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /** A step that turns one finished task into the next task (Continuation of continueWithTask). */
    public interface Continuation {
        n_2 then(n_2 task) throws Exception;
    }
}
