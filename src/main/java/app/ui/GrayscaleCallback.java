/*
 * When the grayscale ambient message gets a result, saves the switch state under GRAYSCALE_AMBIENT
 * in local preferences. The flag captured when the switch changed is stored, whatever the Integer
 * result is.
 */
package app.ui;

import billing.Callback;

public final class GrayscaleCallback extends Callback {
    public final AmbientToggleListener parent;
    public final boolean enabled;

    public GrayscaleCallback(AmbientToggleListener ambientToggleListener, boolean enabled) {
        this.parent = ambientToggleListener;
        this.enabled = enabled;
    }

    @Override
    public final void onResult(Object o) {
        Integer integer = (Integer) o;
        ((SettingsViewBinder) this.parent.callback).activity.prefs.putBoolean("GRAYSCALE_AMBIENT", this.enabled);
    }
}
