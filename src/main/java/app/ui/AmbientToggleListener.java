/*
 * Sends an ambient switch change to the watch as a boolean setting. Mode 0 sends HIDE_COMP_AMBIENT
 * with a NoOpCallback. Any other mode sends GRAYSCALE_AMBIENT and lets GrayscaleCallback save the
 * value locally afterwards. In both cases the callback given at construction must be a
 * SettingsViewBinder, because its activity supplies the sync client.
 */
package app.ui;

import android.widget.CompoundButton;

import billing.Callback;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.commons.utils.ValueMap;

public final class AmbientToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Declared as Callback but cast to SettingsViewBinder on every change, so any other Callback
     * type throws ClassCastException.
     */
    public final Callback callback;
    public final int mode;

    public AmbientToggleListener(Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.mode) {
            case 0:
                WatchMessageClient client = ((SettingsViewBinder) this.callback).activity.syncClient;
                NoOpCallback noOpCallback = new NoOpCallback(7);
                client.getClass();
                ValueMap valueMap = new ValueMap();
                valueMap.put(3, "HIDE_COMP_AMBIENT");
                // Key 3 carries the setting name and key 4 its value, the same layout the
                // brightness seek bar uses for integer settings.
                valueMap.put(4, isChecked);
                client.send("/set_bool_settings", valueMap, noOpCallback);
                return;
            default:
                WatchMessageClient grayscaleClient = ((SettingsViewBinder) this.callback).activity.syncClient;
                GrayscaleCallback grayscaleCallback = new GrayscaleCallback(this, isChecked);
                grayscaleClient.getClass();
                ValueMap grayscaleMap = new ValueMap();
                grayscaleMap.put(3, "GRAYSCALE_AMBIENT");
                grayscaleMap.put(4, isChecked);
                grayscaleClient.send("/set_bool_settings", grayscaleMap, grayscaleCallback);
                return;
        }
    }
}
