/*
 * Result callback that closes MobileEditActivity with RESULT_OK and its faceData as the "faceData"
 * extra, marking finishedLoading first. Type 0 expects a Long and stores it as the face id before
 * returning. Any other type expects an Integer and returns faceData unchanged.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import billing.Callback;

import com.pelmetec.watchfaces.activity.MobileEditActivity;

public final class FaceResultCallback extends Callback {
    public FaceResultCallback(FaceEditClickListener activity, int type) {
        this.type = type;
        this.host = activity;
    }

    public final int type;
    public final FaceEditClickListener host;

    @Override
    public final void onResult(Object value) {
        switch (type) {
            case 0: {
                // A value that is not a Long throws ClassCastException before any result is set.
                Long faceId = (Long) value;
                Intent resultIntent = new Intent();
                MobileEditActivity activity = host.activity;
                // The id is set before faceData is put in the intent, so the caller receives the
                // updated id.
                activity.faceData.setId(faceId);
                resultIntent.putExtra("faceData", activity.faceData);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finishedLoading = true;
                activity.finish();
                return;
            }
            default: {
                // The cast only checks the type; the number itself is not used.
                Integer ignored = (Integer) value;
                Intent resultIntent = new Intent();
                MobileEditActivity activity = host.activity;
                resultIntent.putExtra("faceData", activity.faceData);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finishedLoading = true;
                activity.finish();
                return;
            }
        }
    }
}
