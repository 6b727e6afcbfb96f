package androidx.fragment.app;

import android.content.Intent;

import appupdate.UpdateManager;

import callbacks.UpdateCheckCallback;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FeedbackActivity;
import com.pelmetec.watchfaces.activity.MobileEditActivity;
import com.pelmetec.watchfaces.activity.MobileHomeActivityV36;

import tasks.MainExecutors;

import update.Deferred;

/**
 * Kind 28 (MobileEditActivity): redraws the local face preview once a second while the editor is
 * shown (onPause removes it). Kind 29 (MobileHomeActivityV36): after the first catalogue load,
 * runs the daily update check and opens the feedback screen when it is due, as the older home
 * screen does.
 */
public final class j_2 implements Runnable {
    public final int kind;
    public final Object target;

    public j_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (this.kind == 28) {
            MobileEditActivity activity = (MobileEditActivity) this.target;
            activity.refreshPreview(false);
            activity.handler.postDelayed(this, 1000L);
            return;
        }
        MobileHomeActivityV36 activity = (MobileHomeActivityV36) this.target;
        if (activity.isFinishing()) {
            return;
        }
        if (System.currentTimeMillis() > activity.faceCache.prefs.getLong("LAST_UPDATE_CHECK", 0L) + 86_400_000L) {
            UpdateManager manager = Deferred.create(activity.context);
            manager.requestUpdateInfo().addListener(MainExecutors.MAIN, new UpdateCheckCallback(23, activity, manager, false));
        }
        // Due 48 hours after FIRST_RATING_TIME: when feedback was never shown, or was positive
        // without a rating yet.
        if (System.currentTimeMillis() > activity.faceCache.prefs.getLong("FIRST_RATING_TIME", 0L) + 172_800_000L
                && (!activity.faceCache.getFlag("IS_FEEDBACK_SHOWN")
                || (activity.faceCache.getFlag("FEEDBACK_STATUS") && !activity.faceCache.getFlag("RATING_STATUS")))) {
            activity.startActivity(new Intent(activity.context, FeedbackActivity.class));
            activity.overridePendingTransition(R.anim.move_in_from_bottom, 0);
        }
    }
}
