package app.ui;

import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.data.ColorPref;

/**
 * This pairs one edit screen with one color preference. Both references are fixed at construction.
 */
public final class ColorPrefHolder extends l8.Snackbar.Callback {
    public final MobileEditActivity activity;
    public final ColorPref colorPref;

    public ColorPrefHolder(MobileEditActivity mobileEditActivity, ColorPref colorPref) {
        this.activity = mobileEditActivity;
        this.colorPref = colorPref;
    }

    /** The removed colour's undo bar went away: unless it was undone, the colour leaves the table. */
    @Override
    public void onDismissed(Object snackbar, int event) {
        if (event != DISMISS_EVENT_ACTION && this.colorPref != null) {
            this.activity.dataHelper.deleteColor(this.colorPref);
        }
    }
}
