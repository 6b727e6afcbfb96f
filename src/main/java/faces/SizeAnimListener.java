/*
 * Keeps a view square while an animator runs, writing each animated value into both the width and
 * the height of the given layout params. Every mode value, including any beyond 2, takes the same
 * steps. The animator must produce Integer values, or the cast throws.
 */
package faces;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class SizeAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ViewGroup.LayoutParams params;
    public final View view;

    public SizeAnimListener(View view, int mode, ViewGroup.LayoutParams params) {
        this.mode = mode;
        this.params = params;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator valueAnimator) {
        int w;
        switch (mode) {
            case 0:
                w = (Integer) valueAnimator.getAnimatedValue();
                params.height = w;
                params.width = w;
                // Passing the params back makes the view request a new layout; changing the fields
                // alone would not resize it.
                view.setLayoutParams(params);
                return;
            case 1:
                w = (Integer) valueAnimator.getAnimatedValue();
                params.height = w;
                params.width = w;
                view.setLayoutParams(params);
                return;
            case 2:
                w = (Integer) valueAnimator.getAnimatedValue();
                params.height = w;
                params.width = w;
                view.setLayoutParams(params);
                return;
            default:
                w = (Integer) valueAnimator.getAnimatedValue();
                params.height = w;
                params.width = w;
                view.setLayoutParams(params);
        }
    }
}
