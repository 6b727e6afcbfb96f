/*
 * Writes each slider value into the currently selected property of the edited face, shows the
 * stored value, and redraws the preview.
 */
package app.ui;

import android.widget.TextView;

import com.google.android.material.slider.Slider;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

public final class BrightnessSliderListener implements Slider.OnChangeListener {
    public final MobileEditActivity activity;

    public BrightnessSliderListener(MobileEditActivity mobileEditActivity) {
        this.activity = mobileEditActivity;
    }

    public final void onValueChange(com.google.android.material.slider.BaseSlider source, float f, boolean fromUser) {
        Slider slider = (Slider) source;
        // The float is truncated to int, so 12.7 is stored as 12.
        this.activity.currentPref.setInt(this.activity.currentPropId, (int) f);
        ((TextView) this.activity.findViewById(R.id.prop_val)).setText(String.valueOf(this.activity.currentPref.getInt(this.activity.currentPropId, 0)));
        this.activity.refreshPreview(false);
        this.activity.resetCurrentPref();
    }
}
