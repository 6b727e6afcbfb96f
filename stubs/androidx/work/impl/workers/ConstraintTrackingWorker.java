// Stand-in for WorkManager's ConstraintTrackingWorker (as the app calls it): a worker that runs a delegate.
package androidx.work.impl.workers;

import android.content.Context;

import futures.ListenableResult;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final String TAG = "ConstraintTrkngWrkr";
    public final Object workerParameters;
    public final Object lock = new Object();
    public boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();
    public Delegate delegate;
    private final Context context;
    private final InputData inputData;
    private final UUID id = UUID.randomUUID();
    private final WorkerFactory workerFactory = new WorkerFactory();
    /**
     * Tasks run on the calling thread, whereas WorkManager's task and background executors hand
     * them to other threads.
     */
    private final Executor executor = Runnable::run;

    public ConstraintTrackingWorker(Context context, InputData inputData, Object params) {
        this.context = context;
        this.inputData = inputData;
        this.workerParameters = params;
    }

    public InputData getInputData() {
        return inputData;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return id;
    }

    public WorkerFactory getWorkerFactory() {
        return workerFactory;
    }

    public Object getTaskExecutor() {
        return executor;
    }

    public Executor getBackgroundExecutor() {
        return executor;
    }

    /** The worker's input values. */
    public static class InputData {
        public final HashMap<String, String> values = new HashMap<>();

        public String getString(String key) {
            return values.get(key);
        }
    }

    /** The worker's result, set once. */
    public static class ResultFuture {
        public Object result;

        public void set(Object result) {
            if (this.result == null) this.result = result;
        }
    }

    /** The worker that does the work. */
    public interface Delegate {
        ListenableResult startWork();
    }

    /** Makes delegates by class name; none are known here. */
    public static class WorkerFactory {
        public Delegate createWorkerWithDefaultFallback(Context context, String className, Object params) {
            // Always null here, while WorkManager's default fallback builds the worker by
            // reflection from its class name.
            return null;
        }
    }
}
