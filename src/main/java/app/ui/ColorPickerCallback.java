/*
 * Sets the color being edited in the activity to an opaque version of the given color, then
 * updates the preview.
 */
package app.ui;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.AddColorActivity;

public final class ColorPickerCallback {
    public final AddColorActivity activity;

    public ColorPickerCallback(AddColorActivity addColorActivity) {
        this.activity = addColorActivity;
    }

    public final void setColor(int color) {
        // Force the picked color to be fully opaque
        int opaqueColor = color | 0xff000000;
        AddColorActivity addColorActivity = this.activity;
        int[] iArr = addColorActivity.gradientColors;
        // In mode 4, selectedColorIndex must be 0, 1 or 2. The gradient slot is written and the
        // matching swatch (color_1 to color_3) is tinted.
        if (addColorActivity.mode == 4) {
            iArr[addColorActivity.selectedColorIndex] = opaqueColor;
            addColorActivity.findViewById(addColorActivity.selectedColorIndex == 0 ? R.id.color_1 : addColorActivity.selectedColorIndex == 1 ? R.id.color_2 : addColorActivity.selectedColorIndex == 2 ? R.id.color_3 : 0).getBackground().setTint(opaqueColor);
        } else {
            addColorActivity.color = opaqueColor;
        }
        addColorActivity.updatePreview();
    }
}
