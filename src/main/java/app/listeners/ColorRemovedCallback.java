package app.listeners;

import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.data.ColorPref;

/**
 * Commits a colour removal once its undo snackbar is gone without the undo action: the colour's
 * row leaves color_data_tbl.
 */
public final class ColorRemovedCallback extends l8.m_2.Callback {
    public final MobileEditActivity activity;
    public final ColorPref colorPref;

    public ColorRemovedCallback(MobileEditActivity activity, ColorPref colorPref) {
        this.activity = activity;
        this.colorPref = colorPref;
    }

    @Override
    public void onDismissed(Object snackbar, int event) {
        if (event == DISMISS_EVENT_ACTION || colorPref == null) {
            return;
        }
        activity.dataHelper.deleteColor(colorPref);
    }
}
