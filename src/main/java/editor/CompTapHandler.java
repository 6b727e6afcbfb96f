/*
 * Passes each tapped slot id unchanged to MobileEditActivity.showComplicationPicker for the
 * activity given at construction.
 */
package editor;

import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

/** Tap on a complication slot of the edit preview: opens that slot's complication editor. */
public final class CompTapHandler implements WatchFaceView.OnCompTapListener {
    /**
     * The activity whose picker opens; it stays held as long as the handler is set.
     */
    public final MobileEditActivity activity;

    public CompTapHandler(MobileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompTap(int slotId) {
        MobileEditActivity.showComplicationPicker(activity, slotId);
    }
}
