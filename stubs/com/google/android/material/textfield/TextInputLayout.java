// Stand-in for Material's TextInputLayout (as the app calls it): a text field container with an end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EndLayout endLayout;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The end icon is never added to the view tree here, unlike Material's field.
        endLayout = new EndLayout(new ImageButton(context));
    }

    /** The end part of the field, holding the end icon. */
    public static class EndLayout {
        public final View endIconView;

        public EndLayout(View endIcon) {
            this.endIconView = endIcon;
        }
    }
}
