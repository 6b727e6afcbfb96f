// Stand-in for Play services' Task (as the app calls it): a result that completes once and tells its listeners.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class PendingTask {
    /** Told when the task completes. */
    public interface Listener {
        void onComplete(PendingTask task);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Object[]> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public PendingTask addListener(Listener listener) {
        return addListener(mainHandler::post, listener);
    }

    public synchronized PendingTask addListener(Executor executor, Listener listener) {
        if (complete) executor.execute(() -> listener.onComplete(this));
        else listeners.add(new Object[]{executor, listener});
        return this;
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (exception != null) throw new IllegalStateException(exception);
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        ArrayList<Object[]> toCall;
        synchronized (this) {
            if (complete) return;
            complete = true;
            result = value;
            exception = error;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object[] entry : toCall) {
            Listener listener = (Listener) entry[1];
            ((Executor) entry[0]).execute(() -> listener.onComplete(this));
        }
    }
}
