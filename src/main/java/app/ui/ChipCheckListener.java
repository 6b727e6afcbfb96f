/*
 * Keeps an int preference in sync with a ChipGroup used as a set of bit flags. On any chip change
 * it ORs together the Integer tags of the checked chips and stores the result under the activity's
 * current property id. It resets the activity's current preference only when the stored value
 * changed, and always refreshes the preview.
 */
package app.ui;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final MobileEditActivity activity;
    public final ChipGroup chipGroup;

    public ChipCheckListener(MobileEditActivity activity, ChipGroup chipGroup) {
        this.activity = activity;
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Read before writing, so a later comparison can tell whether the new combination differs
        // from what was stored.
        int oldVal = this.activity.currentPref.getInt(this.activity.currentPropId, 0);
        int newCurrentPrefVal = 0;
        for (int i = 0; i < this.chipGroup.getChildCount(); i++) {
            // Every child must be a Chip whose tag is an Integer, or these casts throw
            // ClassCastException.
            Chip chip = (Chip) this.chipGroup.getChildAt(i);
            if (chip != null && chip.isChecked()) {
                // For example, checked chips tagged 1 and 4 give 1 | 4 = 5. With nothing checked
                // the value is 0.
                newCurrentPrefVal = newCurrentPrefVal | ((Integer) chip.getTag()).intValue();
            }
        }
        this.activity.currentPref.putInt(this.activity.currentPropId, newCurrentPrefVal);
        // Re-reading the stored value after putInt avoids a reset when the new flags equal the old
        // ones.
        if (this.activity.currentPref.getInt(this.activity.currentPropId, 0) != oldVal) {
            this.activity.resetCurrentPref();
        }
        this.activity.refreshPreview(true);
    }
}
