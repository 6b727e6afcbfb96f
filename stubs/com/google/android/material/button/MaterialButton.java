// Stand-in for Material's MaterialButton (as the app calls it): a button with a start icon.
package com.google.android.material.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Extends the framework Button, unlike Material's MaterialButton, which extends AppCompatButton,
 * so no Material shape background or styling comes with it.
 */
public class MaterialButton extends Button {
    private Drawable icon;
    private ColorStateList iconTint;

    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIcon(Drawable drawable) {
        icon = drawable != null ? drawable.mutate() : null;
        if (icon != null) {
            // The bounds always come from the icon's intrinsic size; Material's MaterialButton
            // uses its iconSize when one is set.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            if (iconTint != null) icon.setTintList(iconTint);
        }
        setCompoundDrawablesRelative(icon, null, null, null);
    }

    public void setIconResource(int resId) {
        setIcon(resId != 0 ? getContext().getDrawable(resId) : null);
    }

    public void setIconTintResource(int resId) {
        iconTint = getContext().getColorStateList(resId);
        if (icon != null) icon.setTintList(iconTint);
    }

    public void setIconPadding(int padding) {
        setCompoundDrawablePadding(padding);
    }
}
