// Stand-in for AndroidX CardView (as the app calls it): a frame with a rounded, filled card background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Card attributes in attrs and elevation shadows are ignored here, unlike AndroidX
        // CardView.
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        setBackground(background);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }
}
