// Stand-in for Material's FloatingActionButton: a round image button (an expandable widget, never expanded).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageButton;

import expandable.ExpandChild;

public class FloatingActionButton extends ImageButton implements ExpandChild {
    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    public boolean isExpanded() {
        // Always false here, while Material's button reports the state last set through
        // setExpanded.
        return false;
    }
}
