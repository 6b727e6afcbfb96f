// Stand-in for Play Core's AppUpdateManager (as the app calls it): the update info says no update is available, so no update flow starts.
package appupdate;

import android.app.Activity;

import tasks.PendingTask;

public class UpdateManager {
    /** AppUpdateInfo.updateAvailability() values. */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    /** getAppUpdateInfo: completes at once with this app's info (no update offered). */
    public PendingTask requestUpdateInfo() {
        PendingTask task = new PendingTask();
        task.setResult(new UpdateInfo(UPDATE_NOT_AVAILABLE));
        return task;
    }

    /** startUpdateFlowForResult: the stand-in has no update screen, so no flow starts (false). */
    public boolean startUpdateFlowForResult(UpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    /** AppUpdateInfo. */
    public static final class UpdateInfo {
        public final int availability;

        public UpdateInfo(int availability) {
            this.availability = availability;
        }
    }
}
