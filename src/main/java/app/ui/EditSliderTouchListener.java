/*
 * Connects the end of a slider drag in the editor to the activity's preview refresh, passing true.
 */
package app.ui;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.BaseSlider;
import com.pelmetec.watchfaces.activity.MobileEditActivity;

/**
 * Touch listener of the editor's slider: when the drag ends, the preview is pushed to the watch.
 */
public final class EditSliderTouchListener implements Slider.OnSliderTouchListener {
    public final MobileEditActivity activity;

    public EditSliderTouchListener(MobileEditActivity mobileEditActivity) {
        this.activity = mobileEditActivity;
    }

    @Override
    public void onStartTrackingTouch(BaseSlider slider) {
    }

    @Override
    public void onStopTrackingTouch(BaseSlider slider) {
        // true here, unlike the false that the once-a-second timer passes, is the call that sends
        // the preview.
        activity.refreshPreview(true);
    }
}
