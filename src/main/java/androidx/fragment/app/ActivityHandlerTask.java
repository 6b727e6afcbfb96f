/*
 * Runs one of two jobs, chosen by kind, on the activity passed as target. Kind 28 refreshes the
 * editor preview and posts itself again, so it repeats until it is removed from the handler. Any
 * other kind opens the notice screen on the home activity, unless the activity is finishing or the
 * shown flag is already stored.
 */
package androidx.fragment.app;

import android.content.Intent;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;
import com.pelmetec.watchfaces.activity.MwfMsgActivity;

/**
 * Kind 28 (MobileEditActivity): redraws the local face preview once a second while the editor is
 * shown (onPause removes it). Kind 29 (MobileHomeActivityV36): after the first catalogue load,
 * opens the one-off Wear OS 6 notice (MwfMsgActivity) until it has been shown.
 */
public final class ActivityHandlerTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityHandlerTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Every kind other than 28 takes the home branch, so target must be a
        // MobileHomeActivityV36 for those kinds.
        if (this.kind == 28) {
            MobileEditActivity activity = (MobileEditActivity) this.target;
            activity.refreshPreview(false);
            // Posting the same runnable again keeps the one-second loop going.
            activity.handler.postDelayed(this, 1000L);
            return;
        }
        MobileHomeActivityV36 activity = (MobileHomeActivityV36) this.target;
        // The notice is shown until the user closes it (MwfMsgActivity stores IS_MWF_MSG_SHOWN).
        if (activity.isFinishing() || activity.prefs.getFlag("IS_MWF_MSG_SHOWN")) {
            return;
        }
        activity.startActivity(new Intent(activity.context, MwfMsgActivity.class));
        // The notice slides in from the bottom, and 0 gives the outgoing screen no animation.
        activity.overridePendingTransition(R.anim.move_in_from_bottom, 0);
    }
}
