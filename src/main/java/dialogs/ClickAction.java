/*
 * Lets a tap anywhere on a settings row flip the switch held as binder.primary.
 */
package dialogs;

import android.view.View;
import android.widget.CompoundButton;

import app.ui.SettingsViewBinder;

/** Click on a settings row (kind 1: hide complications, 2: grayscale): toggles the row's switch. */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final SettingsViewBinder binder;

    public ClickAction(int kind, SettingsViewBinder binder) {
        this.kind = kind;
        this.binder = binder;
    }

    /**
     * toggle flips the checked state and notifies the CompoundButton's OnCheckedChangeListener, so
     * the setting changes as if the switch itself were tapped. primary must be a CompoundButton.
     */
    @Override
    public void onClick(View view) {
        ((CompoundButton) binder.primary).toggle();
    }
}
