package callbacks;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import app.ui.BaseWatchActivity;

import com.bumptech.glide.request.transition.TransitionFactory;

import tasks.PendingTask;

import wear.NodeChange;

/**
 * Kind 18 (target a BaseWatchActivity): the capability lookup made on resume; its node set goes
 * to the screen's node listener as a capability change would. Kind 12: the image cross-fade of the
 * catalogue grid (300 ms from the previous image; crossFade also fades the previous image out).
 */
public final class MultiCallback implements PendingTask.Listener, TransitionFactory {
    public final int kind;
    public final Object target;
    public final boolean crossFade;

    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.crossFade = false;
    }

    public MultiCallback(int kind, boolean crossFade) {
        this.kind = kind;
        this.target = null;
        this.crossFade = crossFade;
    }

    @Override
    public void onComplete(PendingTask task) {
        BaseWatchActivity activity = (BaseWatchActivity) this.target;
        // A failed lookup changes nothing; the listener registered on resume reports later changes.
        if (task.isSuccessful() && !activity.isFinishing()) {
            activity.wearCallback.onDataChanged((NodeChange) task.getResult());
        }
    }

    @Override
    public Drawable build(Drawable previous, Drawable next) {
        TransitionDrawable transition = new TransitionDrawable(new Drawable[]{
                previous != null ? previous : new android.graphics.drawable.ColorDrawable(0), next});
        transition.setCrossFadeEnabled(this.crossFade);
        transition.startTransition(300);
        return transition;
    }
}
