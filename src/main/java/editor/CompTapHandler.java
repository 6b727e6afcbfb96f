package editor;

import com.pelmetec.watchfaces.activity.MobileEditActivity;

/** Tap on a complication slot of the edit preview: opens that slot's complication editor. */
public final class CompTapHandler {
    public final MobileEditActivity activity;

    public CompTapHandler(MobileEditActivity activity) {
        this.activity = activity;
    }

    public void onCompTap(int slotId) {
        MobileEditActivity.showComplicationPicker(activity, slotId);
    }
}
