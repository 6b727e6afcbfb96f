package callbacks;

import android.app.Activity;

import appupdate.UpdateManager;

import tasks.PendingTask;

/**
 * Kind 23: the daily update check of the legacy home. When an update is available it starts the
 * update flow for result with request code 1 (immediate or flexible), whose result stores
 * LAST_UPDATE_CHECK.
 */
public final class UpdateCheckCallback implements PendingTask.Listener {
    public final int kind;
    public final Activity activity;
    public final UpdateManager manager;
    public final boolean immediate;

    public UpdateCheckCallback(int kind, Activity activity, UpdateManager manager, boolean immediate) {
        this.kind = kind;
        this.activity = activity;
        this.manager = manager;
        this.immediate = immediate;
    }

    @Override
    public void onComplete(PendingTask task) {
        if (!task.isSuccessful() || activity.isFinishing()) {
            return;
        }
        UpdateManager.UpdateInfo info = (UpdateManager.UpdateInfo) task.getResult();
        if (info.availability == UpdateManager.UPDATE_AVAILABLE) {
            manager.startUpdateFlowForResult(info, immediate ? 1 : 0, activity, 1);
        }
    }
}
