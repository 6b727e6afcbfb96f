/*
 * Runs after a file transfer ends. It reaches the face list through the dispatcher that sent the
 * file, hides its progress indicator, shows the preview at full opacity and then redraws it.
 */
package app.listeners;

import android.view.View;

import app.dispatch2.TaskDispatcher;
import billing.Callback;
import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;

/**
 * End of a file sent over a channel. Kind 0: the background image sent by TaskDispatcher kind 22;
 * the face list's progress hides, its live preview comes back and is redrawn.
 */
public final class DispatchListener extends Callback {
    public final int kind;
    public final Object target;

    public DispatchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        // target must be a TaskDispatcher whose own target is a FaceListActivity. The result
        // argument is not read.
        FaceListActivity activity = (FaceListActivity) ((TaskDispatcher) target).target;
        c_2.fadeOut(activity.findViewById(R.id.progress));
        // The preview's fade-out may still run: it is stopped, so that its end does not hide the preview again.
        View preview = activity.findViewById(R.id.live_face_view);
        preview.animate().cancel();
        // Alpha is reset to 1 because the cancelled fade can stop part-way, and visibility is set
        // again for the same reason.
        preview.setAlpha(1.0f);
        preview.setVisibility(View.VISIBLE);
        activity.updatePreview();
    }
}
