// Stand-in for Material's ShapeableImageView (as the app calls it): an image view that draws a stroke of the set width around itself.
package com.google.android.material.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeableImageView extends ImageView {
    private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;

    public ShapeableImageView(Context context) {
        this(context, null);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        stroke.setStyle(Paint.Style.STROKE);
        // The stroke color is fixed white here, while Material's view takes it from setStrokeColor
        // and draws no stroke without one.
        stroke.setColor(0xFFFFFFFF);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        strokeWidth = width;
        stroke.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokeWidth > 0) {
            float half = strokeWidth / 2;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, stroke);
        }
    }
}
