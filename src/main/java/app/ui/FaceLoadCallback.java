/*
 * Second step of loading a face for editing. The watch's screen info arrives as a ValueMap and is
 * stored on the edit activity, and then the face itself is requested by id. SettingsResultCallback
 * type 2 receives the FaceData and builds the editor from the screen size stored here, so this
 * step must come first.
 */
package app.ui;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.utils.ValueMap;

import billing.Callback;

public final class FaceLoadCallback extends Callback {
    public final MobileEditActivity activity;
    public final long faceId;

    public FaceLoadCallback(MobileEditActivity mobileEditActivity, long faceId) {
        this.activity = mobileEditActivity;
        this.faceId = faceId;
    }

    @Override
    public final void onResult(Object o) {
        ValueMap valueMap = (ValueMap) o;
        this.activity.valueMap = valueMap;
        WatchMessageClient client = this.activity.syncClient;
        client.send("/get_face", this.faceId, new SettingsResultCallback(2, this));
    }
}
