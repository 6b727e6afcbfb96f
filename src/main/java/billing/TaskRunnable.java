/*
 * Main-thread runnable that finishes an AsyncAction: mode 0 calls onReady and any other mode calls
 * onFailure. BillingManager posts mode 0 once the client is connected.
 */
package billing;

import actions.AsyncAction;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final AsyncAction action;

    public TaskRunnable(AsyncAction asyncAction, int mode) {
        this.mode = mode;
        this.action = asyncAction;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.action.onReady();
                return;
            default:
                this.action.onFailure();
                return;
        }
    }
}
