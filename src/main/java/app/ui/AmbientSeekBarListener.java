/*
 * Sends each change of the ambient brightness seek bar to the watch and mirrors it in a percentage
 * label. Progress 0..9 is shifted by one to levels 1..10. The value travels in a ValueMap, with
 * the setting name under key 3 and the level under key 4. An AmbientBrightnessCallback saves the
 * same level locally once the send reports a result.
 */
package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.commons.utils.ValueMap;

public final class AmbientSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsViewBinder holder;

    public AmbientSeekBarListener(SettingsViewBinder settingsViewBinder) {
        this.holder = settingsViewBinder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView textView = (TextView) this.holder.secondary;
        int level = progress + 1;
        // Progress 0 shows 10% and progress 9 shows 100%.
        textView.setText(level * 10 + "%");
        WatchMessageClient client = this.holder.activity.syncClient;
        AmbientBrightnessCallback ambientBrightnessCallback = new AmbientBrightnessCallback(this, progress);
        client.getClass();
        ValueMap valueMap = new ValueMap();
        valueMap.put(3, "AMBIENT_BRIGHTNESS");
        valueMap.put(4, level);
        client.send("/set_int_settings", valueMap, ambientBrightnessCallback);
    }

    /**
     * Drag start and end need no work. fromUser is not checked, so any setProgress call made after
     * this listener is attached also sends a message.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
