// Stand-in for WorkManager's ConstraintTrackingWorker completion runnable (as the app calls it): hands the delegate's result on.
package listeners;

public class CompletionRunnable implements Runnable {
    public final Object worker;
    public final int kind;
    public final Object future;

    public CompletionRunnable(Object worker, int kind, Object future) {
        this.worker = worker;
        this.kind = kind;
        this.future = future;
    }

    /**
     * An empty run; WorkManager's runnable hands the delegate's result to the future.
     */
    @Override
    public void run() {
    }
}
