package appcompat;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import launcher.ResultLauncher;

/**
 * Base of every screen: an Activity that also hands out result launchers.
 * {@code registerForResult(callback, contract)} registers a contract; results of its launcher come
 * back through onActivityResult or onRequestPermissionsResult and go to the callback as the
 * contract's output.
 */
public abstract class BaseActivity extends Activity {
    private static final int FIRST_REQUEST_CODE = 0xA000;
    private final ArrayList<k.b_2> resultCallbacks = new ArrayList<>();
    private final ArrayList<ActivityResultContract> resultContracts = new ArrayList<>();

    public final ResultLauncher registerForResult(k.b_2 callback, ActivityResultContract contract) {
        return register(callback, contract);
    }

    private ResultLauncher register(k.b_2 callback, ActivityResultContract contract) {
        resultCallbacks.add(callback);
        resultContracts.add(contract);
        return new ResultLauncher(this, FIRST_REQUEST_CODE + resultContracts.size() - 1, contract);
    }

    private boolean deliver(int requestCode, int resultCode, Intent data) {
        int index = requestCode - FIRST_REQUEST_CODE;
        if (index < 0 || index >= resultContracts.size()) {
            return false;
        }
        Object output = resultContracts.get(index).parseResult(resultCode, data);
        resultCallbacks.get(index).d(output);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliver(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intent data = new Intent()
                .putExtra(ActivityResultContract.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContract.EXTRA_PERMISSION_GRANT_RESULTS, grantResults);
        deliver(requestCode, RESULT_OK, data);
    }
}
