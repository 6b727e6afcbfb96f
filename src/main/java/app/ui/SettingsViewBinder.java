/*
 * Fills one settings row with the value read from the watch, and only then attaches its listener,
 * so setting the initial state sends nothing back. Kinds 0 and 1 bind the switches for hiding
 * complications in ambient and for grayscale ambient, with a ClickAction on the row container.
 * Kind 1 also fades out the loading layout. Any other kind binds the ambient brightness seek bar
 * and its percentage label.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import billing.Callback;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.SettingsActivity;

import dialogs.ClickAction;

public final class SettingsViewBinder extends Callback {
    public final int kind;
    public final SettingsActivity activity;
    /**
     * A SwitchCompat for kinds 0 and 1 and a SeekBar otherwise; the casts in onResult rely on
     * this.
     */
    public final View primary;
    /**
     * A ViewGroup row for the switches and a TextView label for the seek bar.
     */
    public final View secondary;

    public SettingsViewBinder(SettingsActivity settingsActivity, View primary, View secondary, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                SwitchCompat switchCompat = (SwitchCompat) this.primary;
                switchCompat.setChecked(((Boolean) obj).booleanValue());
                switchCompat.setOnCheckedChangeListener(new AmbientToggleListener(this, 0));
                ((ViewGroup) this.secondary).setOnClickListener(new ClickAction(1, this));
                return;
            case 1:
                SwitchCompat grayscaleSwitch = (SwitchCompat) this.primary;
                grayscaleSwitch.setChecked(((Boolean) obj).booleanValue());
                grayscaleSwitch.setOnCheckedChangeListener(new AmbientToggleListener(this, 1));
                ((ViewGroup) this.secondary).setOnClickListener(new ClickAction(2, this));
                c_2.fadeOut(this.activity.findViewById(R.id.loading_lt));
                return;
            default:
                SeekBar seekBar = (SeekBar) this.primary;
                // A max of 9 gives ten steps, progress 0 to 9, for levels 1 to 10.
                seekBar.setMax(9);
                ((TextView) this.secondary).setText(((Integer) obj).intValue() * 10 + "%");
                // The watch level is one above the progress: level 7 shows 70% and sets progress
                // 6, before the listener exists, so nothing is sent.
                seekBar.setProgress(((Integer) obj).intValue() - 1);
                seekBar.setOnSeekBarChangeListener(new AmbientSeekBarListener(this));
                return;
        }
    }
}
