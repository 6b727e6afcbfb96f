package callbacks;

import app.ui.BaseWatchActivity;

import tasks.PendingTask;

import wear.NodeChange;

/**
 * Kind 18 (target a BaseWatchActivity): the capability lookup made on resume; its node set goes
 * to the screen's node listener as a capability change would.
 */
public final class MultiCallback implements PendingTask.Listener {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onComplete(PendingTask task) {
        BaseWatchActivity activity = (BaseWatchActivity) this.target;
        // A failed lookup changes nothing; the listener registered on resume reports later changes.
        if (task.isSuccessful() && !activity.isFinishing()) {
            activity.wearCallback.onDataChanged((NodeChange) task.getResult());
        }
    }
}
