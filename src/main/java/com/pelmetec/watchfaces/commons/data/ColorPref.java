/*
 * A serializable value for one colour setting, compared by what it paints rather than by id. For a
 * gradient, color mirrors the first stop when it is set through the gradient constructor or
 * setGradientColors. getColor, getValue, getArgb and getColorInt all return that same field.
 */
package com.pelmetec.watchfaces.commons.data;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A face colour: a solid colour (type 1, or 3 when it may be transparent) or a gradient (type 4)
 * of colours along a direction. Rows of the colour table carry their id, category and user flag.
 */
public class ColorPref implements Serializable {
    public int id;
    public int category;
    public boolean isUser;
    private int type = 1;
    private int color = Color.WHITE;
    private int[] colors;
    private GradientDrawable.Orientation direction = GradientDrawable.Orientation.TL_BR;

    public ColorPref() {
    }

    public ColorPref(String hex) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read; "#FF0000"
        // gives 0xFFFF0000, and type stays 1.
        this.color = Color.parseColor(hex);
    }

    public ColorPref(int color, int category) {
        this.color = color;
        this.category = category;
    }

    public ColorPref(int[] colors, GradientDrawable.Orientation direction) {
        this.type = 4;
        // The caller's array is kept as is, not copied.
        this.colors = colors;
        // A null or empty array leaves color white.
        this.color = colors != null && colors.length > 0 ? colors[0] : Color.WHITE;
        this.direction = direction;
    }

    public ColorPref(ColorPref other) {
        this.id = other.id;
        this.category = other.category;
        this.isUser = other.isUser;
        this.type = other.type;
        this.color = other.color;
        // Clones the stops so changes to the copy do not reach the original.
        this.colors = other.colors == null ? null : other.colors.clone();
        this.direction = other.direction;
    }

    public int getType() {
        return type;
    }

    public void setMode(int type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public int getValue() {
        return color;
    }

    public int getArgb() {
        return color;
    }

    public int getColorInt() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int[] getColors() {
        return colors;
    }

    /**
     * Unlike setGradientColors, this leaves color unchanged.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setGradientColors(int[] colors) {
        this.colors = colors;
        if (colors != null && colors.length > 0) {
            this.color = colors[0];
        }
    }

    /** Angle in degrees as GradientDrawable reads it: 0 left to right, 90 bottom to top. */
    public void setGradientAngle(int angle) {
        GradientDrawable.Orientation[] byAngle = {
                GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.BL_TR,
                GradientDrawable.Orientation.BOTTOM_TOP, GradientDrawable.Orientation.BR_TL,
                GradientDrawable.Orientation.RIGHT_LEFT, GradientDrawable.Orientation.TR_BL,
                GradientDrawable.Orientation.TOP_BOTTOM, GradientDrawable.Orientation.TL_BR};
        // Rounds to the nearest 45 degrees and wraps into 0..7: 100 gives step 2 (BOTTOM_TOP), -45
        // gives 7 (TL_BR), and 360 gives 0.
        this.direction = byAngle[Math.floorMod(Math.round(angle / 45.0f), 8)];
    }

    public GradientDrawable.Orientation getDirection() {
        return direction;
    }

    public GradientDrawable.Orientation getOrientation() {
        return direction;
    }

    public void markUserDefined() {
        this.isUser = true;
    }

    /** Two prefs are equal when they paint the same: type, colour, gradient colours and direction. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ColorPref)) return false;
        ColorPref p = (ColorPref) o;
        // Types 1 and 3 with the same colour are unequal. Gradients ignore color, and solids
        // ignore colors and direction.
        if (type != p.type) return false;
        if (type == 4) return Arrays.equals(colors, p.colors) && direction == p.direction;
        return color == p.color;
    }

    @Override
    public int hashCode() {
        // Matches equals: gradients hash their stops and direction, and solids hash type and
        // colour.
        return type == 4 ? 31 * Arrays.hashCode(colors) + direction.hashCode() : 31 * type + color;
    }
}
