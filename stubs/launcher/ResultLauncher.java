// Stand-in for AndroidX Activity's ActivityResultLauncher: starts its contract's Intent for result, or asks for permissions.
package launcher;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultContract contract;

    public ResultLauncher(Activity activity, int requestCode, ActivityResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.contract = contract;
    }

    public void launch(Object input) {
        // AndroidX first takes any synchronous result from the contract without launching; this
        // stub always launches.
        Intent intent = contract.createIntent(activity, input);
        if (ActivityResultContract.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            activity.requestPermissions(intent.getStringArrayExtra(ActivityResultContract.EXTRA_PERMISSIONS), requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
