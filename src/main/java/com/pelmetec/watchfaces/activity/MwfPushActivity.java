/*
 * Shows progress while the watch face from the intent's "mwfData" extra is downloaded and handed
 * on. onStart checks the downloading flag and connectivity, then chains a ConfigContinuation onto
 * the ConfigClient's pending task. It attaches a PushTask for success and a WrapperAdapter for
 * failure, both on MainExecutors.MAIN. showStatus switches between the loader and the error icon,
 * and finishActivity clears the flag on the way out.
 */
package com.pelmetec.watchfaces.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bumptech.glide.c_2;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.MwfData;

import appcore.AppRegistry;

import tasks.MainExecutors;
import tasks.AsyncResult;

import push.PushTask;

import app.adapter.WrapperAdapter;
import app.ui.BaseWatchActivity;

import config.ConfigContinuation;
import config.ConfigClient;

import java.util.concurrent.Executor;

import session.SessionHelper;
import session.SessionProvider;

public class MwfPushActivity extends BaseWatchActivity {

    public final Handler handler = new Handler();
    public SessionHelper sharedState;
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.move_in_from_bottom, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mwf_push_activity);

        SessionProvider.init(context);
        sharedState = SessionProvider.instance;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A download already running goes on; it is not started again.
        if (downloading) {
            return;
        }

        if (!c_2.isOnline(context)) {
            // An offline start leaves downloading false, so the next onStart tries again.
            showStatus(getString(R.string.no_internet_msg), true);
            return;
        }

        // Set before the extra is read, so that a repeated onStart while the task below is pending
        // skips all setup.
        downloading = true;
        MwfData mwfData = (MwfData) getIntent().getSerializableExtra("mwfData");
        if (mwfData == null) {
            finish();
            return;
        }

        showStatus("Downloading Watchface..", false);

        ConfigClient repository = (ConfigClient) AppRegistry.getInstance().get(ConfigClient.class);
        // The continuation runs on the repository's own executor only after its pendingTask
        // completes.
        AsyncResult download = repository.pendingTask.continueWithTask(repository.executor, new ConfigContinuation(repository));
        PushTask pushTask = new PushTask(25, this, mwfData, false);
        Executor main = MainExecutors.MAIN;
        // Both the success and the failure outcome are delivered through the same
        // MainExecutors.MAIN executor.
        download.addSuccessListener(main, pushTask);
        download.addFailureListener(main, new WrapperAdapter(this));
    }

    @Override
    public void finishActivity(View v) {
        // Clearing the flag means a later onStart will start the download again.
        downloading = false;
        finish();
        overridePendingTransition(0, R.anim.move_out_to_bottom);
    }


    /**
     * downloading is set to true in onStart and cleared in finishActivity.
     */
    public boolean downloading, applying;

    /**
     * Error mode also sets RESULT_CANCELED for the caller. Both modes reapply the slide-in
     * animation to the text.
     */
    public final void showStatus(String msg, boolean isError) {
        TextView tv = findViewById(R.id.progress_tv);
        tv.setText(msg);
        tv.setAnimation(AnimationUtils.loadAnimation(context, R.anim.move_in_from_bottom));
        View loader = findViewById(R.id.cat_loader);
        View errIcon = findViewById(R.id.error_icon);
        if (isError) {
            setResult(RESULT_CANCELED);
            loader.setVisibility(View.GONE);
            errIcon.setVisibility(View.VISIBLE);
        } else {
            loader.setVisibility(View.VISIBLE);
            errIcon.setVisibility(View.GONE);
        }
    }

}
