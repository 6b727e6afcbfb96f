package app.ui;

import com.pelmetec.watchfaces.activity.MobileEditActivity;

/**
 * Only holds a reference to the edit activity.
 */
public final class MobileEditHolder {
    public final MobileEditActivity activity;

    public MobileEditHolder(MobileEditActivity mobileEditActivity) {
        this.activity = mobileEditActivity;
    }
}
