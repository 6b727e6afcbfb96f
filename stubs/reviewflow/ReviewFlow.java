// Stand-in for Play In-App Review's ReviewManager (as the app calls it): the review flow completes at once, without a screen.
package reviewflow;

import android.app.Activity;
import android.util.Log;

import tasks.Task;

public final class ReviewFlow {
    public final Object client;

    public ReviewFlow(Object client) {
        this.client = client;
    }

    /** The review flow: no screen is shown; the returned task is already complete. */
    public Task launchReviewFlow(Activity activity, Object reviewInfo) {
        Log.i("PlayCore", "launchReviewFlow " + reviewInfo + " (completed without a screen)");
        Task task = new Task();
        task.setResult(null);
        return task;
    }

    /** What requestReviewFlow answers: the package the review is for. */
    public static final class ReviewInfo {
        public final String packageName;

        public ReviewInfo(String packageName) {
            this.packageName = packageName;
        }

        @Override
        public String toString() {
            return "ReviewInfo{" + packageName + "}";
        }
    }
}
