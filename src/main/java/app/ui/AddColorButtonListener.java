/*
 * Handles both buttons of the color-picking screen. Each one closes the activity with a RESULT_OK
 * intent that carries colorPref, action and position extras. Action 0 first writes the activity's
 * current mode, color or gradient into its ColorPref, creating one when none exists, and returns
 * the activity's own action. Any other action returns the existing ColorPref untouched, with
 * action 3.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.pelmetec.watchfaces.activity.AddColorActivity;
import com.pelmetec.watchfaces.commons.data.ColorPref;

public final class AddColorButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0 saves the edited color, and every other value goes through
     * the default branch.
     */
    public final int action;
    public final AddColorActivity activity;

    public AddColorButtonListener(AddColorActivity addColorActivity, int action) {
        this.action = action;
        this.activity = addColorActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent();
                AddColorActivity addColorActivity = this.activity;
                if (addColorActivity.colorPref == null) {
                    // The ColorPref is created only once, from the current color, so a later click
                    // reuses the same object.
                    addColorActivity.colorPref = new ColorPref(addColorActivity.color, 0);
                }
                addColorActivity.colorPref.setMode(addColorActivity.mode);
                // In mode 4 only the gradient colors and angle are written. In every other mode
                // the single color is written and the gradient list is set to null, so a ColorPref
                // moved out of mode 4 keeps no old gradient.
                if (addColorActivity.mode == 4) {
                    addColorActivity.colorPref.setGradientColors(addColorActivity.gradientColors);
                    addColorActivity.colorPref.setGradientAngle(addColorActivity.gradientAngle);
                } else {
                    addColorActivity.colorPref.setColor(addColorActivity.color);
                    addColorActivity.colorPref.setGradientColors(null);
                }
                intent.putExtra("colorPref", addColorActivity.colorPref);
                intent.putExtra("action", addColorActivity.action);
                intent.putExtra("position", addColorActivity.position);
                // The caller reads colorPref, action and position from
                // the extras.
                addColorActivity.setResult(Activity.RESULT_OK, intent);
                addColorActivity.finish();
                return;
            default:
                Intent resultIntent = new Intent();
                AddColorActivity colorActivity = this.activity;
                // The extra is null here if the activity holds no ColorPref.
                resultIntent.putExtra("colorPref", colorActivity.colorPref);
                resultIntent.putExtra("action", 3);
                resultIntent.putExtra("position", colorActivity.position);
                colorActivity.setResult(Activity.RESULT_OK, resultIntent);
                colorActivity.finish();
                return;
        }
    }
}
