/*
 * Applies the text in the activity's hex field as the current color. If the text does not parse,
 * it reapplies the color already held.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.pelmetec.watchfaces.activity.AddColorActivity;

public final class ColorFocusListener implements View.OnFocusChangeListener {
    public final AddColorActivity activity;

    public ColorFocusListener(AddColorActivity addColorActivity) {
        this.activity = addColorActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AddColorActivity addColorActivity = this.activity;
        // Fallback color: the single color normally, or the selected gradient slot in mode 4.
        int color = addColorActivity.color;
        // hasFocus is not checked, so the color is applied both on gaining and on losing focus.
        if (addColorActivity.mode == 4) {
            color = addColorActivity.gradientColors[addColorActivity.selectedColorIndex];
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB", so "#ff0000" gives opaque red.
            // Parse errors are caught and the fallback is used.
            color = Color.parseColor(addColorActivity.hexInput.getText().toString().trim());
        } catch (Exception e) {
            // Keep the current color when the text is not a valid color
        }
        addColorActivity.colorPickerCallback.setColor(color);
        addColorActivity.updateColorInputs();
    }
}
