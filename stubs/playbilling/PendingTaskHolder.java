// Stand-in for Play Billing's pending async call (as the app calls it): completes its listener once.
package playbilling;

public class PendingTaskHolder {
    public final BillingTask task;
    public final BillingResultListener listener;
    private boolean done;

    public PendingTaskHolder(BillingTask task, BillingResultListener listener) {
        this.task = task;
        this.listener = listener;
    }

    public void complete(BillingResult result) {
        if (done) return;
        done = true;
        if (listener != null) listener.onResult(result);
    }
}
