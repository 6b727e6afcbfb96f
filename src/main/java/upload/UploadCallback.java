/*
 * Holds the watch screen a transfer belongs to; the reference is fixed at construction.
 */
package upload;

import app.ui.BaseWatchActivity;

/** The upload side of a watch screen: which screen a channel transfer belongs to. */
public final class UploadCallback {
    public final BaseWatchActivity activity;

    public UploadCallback(BaseWatchActivity activity) {
        this.activity = activity;
    }
}
