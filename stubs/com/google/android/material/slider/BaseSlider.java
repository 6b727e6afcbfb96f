// Stand-in for Material's BaseSlider (as the app calls it): a horizontal track with a thumb that the user drags, with its lists of change and touch listeners.
package com.google.android.material.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public abstract class BaseSlider extends View {
    public final ArrayList<Slider.OnChangeListener> changeListeners = new ArrayList<>();
    public final ArrayList<Slider.OnSliderTouchListener> touchListeners = new ArrayList<>();
    private float valueFrom = 0f;
    private float valueTo = 1f;
    /**
     * Defaults to a step of 1, so a slider from 0 to 1 only takes its two ends, while Material's
     * default step is 0, a continuous slider.
     */
    private float stepSize = 1f;
    private float value = 0f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumb = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(0xFF888888);
        track.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumb.setColor(0xFF2196F3);
    }

    public float getValue() {
        return value;
    }

    public void setValueFrom(float from) {
        valueFrom = from;
        invalidate();
    }

    public void setValueTo(float to) {
        valueTo = to;
        invalidate();
    }

    /** Sets the value (kept inside the range, on a step) and tells the change listeners. */
    public void setValue(float newValue) {
        change(newValue, false);
    }

    private void change(float newValue, boolean fromUser) {
        // Clamps and snaps values, so 1.7 on a 0 to 1 range becomes 1, while Material's slider
        // throws for a value outside the range or off a step.
        float v = Math.max(valueFrom, Math.min(valueTo, newValue));
        if (stepSize > 0) {
            v = valueFrom + Math.round((v - valueFrom) / stepSize) * stepSize;
        }
        if (v == value) {
            return;
        }
        value = v;
        invalidate();
        for (Slider.OnChangeListener l : new ArrayList<>(changeListeners)) {
            l.onValueChange(this, value, fromUser);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), resolveSize(h, heightSpec));
    }

    private float inset() {
        return 12 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float left = inset();
        float right = getWidth() - inset();
        canvas.drawLine(left, y, right, y, track);
        float range = valueTo - valueFrom;
        float x = left + (range == 0 ? 0 : (value - valueFrom) / range) * (right - left);
        canvas.drawCircle(x, y, inset() * 0.8f, thumb);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = inset();
        float right = getWidth() - inset();
        float fraction = right <= left ? 0 : (event.getX() - left) / (right - left);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (Slider.OnSliderTouchListener l : new ArrayList<>(touchListeners)) {
                    l.onStartTrackingTouch(this);
                }
                change(valueFrom + fraction * (valueTo - valueFrom), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                change(valueFrom + fraction * (valueTo - valueFrom), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                change(valueFrom + fraction * (valueTo - valueFrom), true);
                for (Slider.OnSliderTouchListener l : new ArrayList<>(touchListeners)) {
                    l.onStopTrackingTouch(this);
                }
                return true;
            default:
                return false;
        }
    }
}
