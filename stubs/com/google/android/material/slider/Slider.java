// Stand-in for Material's Slider (as the app calls it): picks a value in a range by dragging; reports changes and touches to its listener lists.
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;

public class Slider extends BaseSlider {

    public interface OnChangeListener {
        /**
         * Receives the slider as a BaseSlider here, where Material passes a Slider.
         */
        void onValueChange(BaseSlider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(BaseSlider slider);

        void onStopTrackingTouch(BaseSlider slider);
    }

    public Slider(Context context) {
        super(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
