/*
 * Runs when the ambient brightness message sent to the watch gets its result, and stores the new
 * level in the phone's shared preferences under AMBIENT_BRIGHTNESS.
 */
package app.ui;

import android.content.SharedPreferences;

import billing.AppIdStore;
import billing.Callback;

public final class AmbientBrightnessCallback extends Callback {
    public final AmbientSeekBarListener parent;
    public final int level;

    public AmbientBrightnessCallback(AmbientSeekBarListener ambientSeekBarListener, int level) {
        this.parent = ambientSeekBarListener;
        this.level = level;
    }

    @Override
    public final void onResult(Object o) {
        Integer integer = (Integer) o;
        AppIdStore store = this.parent.holder.activity.prefs;
        // level holds the seek bar progress (0 to 9), so progress 4 is stored as 5, the same value
        // sent to the watch.
        int value = this.level + 1;
        SharedPreferences.Editor editor = store.prefs.edit();
        editor.putInt("AMBIENT_BRIGHTNESS", value);
        editor.commit();
    }
}
