// Stand-in for Play services' Task (as the app calls it with completion listeners): the shared tasks.Task with
// addOnCompleteListener under the name addListener.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class PendingTask extends Task {
    /** Told when the task completes. */
    public interface Listener {
        void onComplete(PendingTask task);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PendingTask addListener(Listener listener) {
        return addListener(mainHandler::post, listener);
    }

    public PendingTask addListener(Executor executor, Listener listener) {
        then(executor, task -> {
            listener.onComplete(this);
            return null;
        });
        return this;
    }
}
