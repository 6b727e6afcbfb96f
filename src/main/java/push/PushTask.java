/*
 * Starts a face push once the token task has succeeded. The token itself is not read, and kind is
 * stored but not read here.
 */
package push;

import android.util.Pair;

import app.ui.ResponseCallback;

import com.pelmetec.watchfaces.activity.MwfPushActivity;
import com.pelmetec.watchfaces.commons.data.MwfData;

import session.SessionProvider;

import tasks.AsyncResult;

/**
 * Kind 25: once the app's token task has succeeded, downloads the face package (its apkUrl; with
 * preview, the preview package) from the catalogue server; ResponseCallback 3 saves it and pushes
 * it to the watch.
 */
public final class PushTask implements AsyncResult.OnSuccessListener {
    public final int kind;
    public final MwfPushActivity activity;
    public final MwfData mwfData;
    public final boolean preview;

    public PushTask(int kind, MwfPushActivity activity, MwfData mwfData, boolean preview) {
        this.kind = kind;
        this.activity = activity;
        this.mwfData = mwfData;
        this.preview = preview;
    }

    @Override
    public void onSuccess(Object token) {
        // Must come before instance is read below; it returns at once if the API is already built.
        SessionProvider.init(activity.context);
        // The push is under way: SettingsResultCallback 6 goes on to /set_live_face only while this holds.
        activity.applying = true;
        // For package name p with preview set, the path is preview/p relative to the base URL;
        // otherwise apkUrl is used as given.
        String path = preview ? "preview/" + mwfData.getPackageName() : mwfData.getApkUrl();
        // The Pair hands both the screen and the face data to ResponseCallback 3.
        SessionProvider.instance.download(path).enqueue(new ResponseCallback(3, new Pair<>(activity, mwfData)));
    }
}
