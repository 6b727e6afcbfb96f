/*
 * Applies each animated value to a view. The constructor used decides the target: the three-view
 * constructor sets textViews, and otherwise mode picks between moving a row by its left margin and
 * resizing a square dial whose numerals the owner then lays out again. The value type must match
 * the branch, Float for text size and margin and Integer for dial size.
 */
package animation;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import faces.ClockFaceVariant;

/**
 * Ambient transition step. With a face: modes 1 and 3 move a clock row by its left margin (Float
 * value), modes 2 and 4 size an analog dial (Integer value) and lay its numerals out again
 * (mode 4 compact). With three text views: the Float value is their text size in sp.
 */
public class LayoutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClockFaceVariant owner;
    public final ViewGroup.LayoutParams params;
    public final View view;
    /**
     * Read only when textViews is null, and the three-view constructor leaves it at 0.
     */
    public final int mode;
    public final TextView[] textViews;

    public LayoutUpdateListener(ClockFaceVariant owner, ViewGroup.LayoutParams params, View view, int mode) {
        this.owner = owner;
        this.params = params;
        this.view = view;
        this.mode = mode;
        this.textViews = null;
    }

    public LayoutUpdateListener(TextView first, TextView second, TextView third) {
        this.owner = null;
        this.params = null;
        this.view = null;
        this.mode = 0;
        this.textViews = new TextView[]{first, second, third};
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object value = animator.getAnimatedValue();
        // textViews is non-null only from the three-view constructor, so it selects the text
        // branch.
        if (textViews != null) {
            for (TextView textView : textViews) {
                textView.setTextSize((Float) value);
            }
            return;
        }
        // Modes 1 and 3 need params to be LinearLayout.LayoutParams. The float is truncated, so a
        // value of 12.7 gives a 12 px margin.
        if (mode == 1 || mode == 3) {
            ((LinearLayout.LayoutParams) params).leftMargin = (int) (float) (Float) value;
            view.setLayoutParams(params);
            return;
        }
        // Every other mode, 0 included, expects an Integer and uses it for both width and height,
        // so the view stays square.
        int size = (Integer) value;
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
        // Numerals are laid out after the dial is resized, with the same size: mode 4 uses the
        // compact layout, and every other mode the normal one.
        if (mode == 4) {
            owner.layoutNumeralsCompact(size);
        } else {
            owner.layoutNumerals(size);
        }
    }
}
