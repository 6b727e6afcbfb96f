/*
 * Handles a tap on a saved face by making it the list screen's current face, then refreshing that
 * screen's action buttons and preview.
 */
package handlers;

import android.view.View;

import app.ui.FaceListCallback;
import app.ui.FaceSelectCallback;

import callbacks.ResultCallback;

import com.pelmetec.watchfaces.activity.FaceListActivity;
import com.pelmetec.watchfaces.commons.data.FaceData;

/** Tap handler of the saved-faces grid: the tapped face becomes current and the preview follows. */
public final class FaceClickHandler extends ResultCallback {
    public FaceClickHandler(FaceSelectCallback owner) {
        super(owner);
    }

    @Override
    public void onFaceSelected(FaceData face, View view) {
        // Reaches the screen through two casts, so owner must be a FaceSelectCallback whose host
        // is a FaceListCallback.
        FaceListActivity activity = ((FaceListCallback) ((FaceSelectCallback) this.owner).host).activity;
        activity.currentFace = face;
        activity.updateActionButtons();
        activity.updatePreview();
    }
}
