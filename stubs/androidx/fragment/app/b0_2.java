// Stand-in for AndroidX Activity's ActivityResultContracts (as the app names them): kind 4 = RequestPermission, 5 = StartActivityForResult.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Kind 4 has no synchronous result here, unlike AndroidX RequestPermission, which returns true
 * without launching when the permission is already granted.
 */
public final class b0_2 extends ActivityResultContract {
    public final int kind;

    public b0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 4) {
            return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, new String[]{(String) input});
        }
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        if (kind == 4) {
            if (intent == null || resultCode != -1) {
                return Boolean.FALSE;
            }
            int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
            return grants != null && grants.length > 0 && grants[0] == 0;
        }
        return new result.ActivityResult(resultCode, intent);
    }
}
