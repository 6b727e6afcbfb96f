package app.ui;

import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.commons.data.ColorPref;

/**
 * This pairs one edit screen with one color preference. Both references are fixed at construction.
 */
public final class ColorPrefHolder {
    public final MobileEditActivity activity;
    public final ColorPref colorPref;

    public ColorPrefHolder(MobileEditActivity mobileEditActivity, ColorPref colorPref) {
        this.activity = mobileEditActivity;
        this.colorPref = colorPref;
    }
}
