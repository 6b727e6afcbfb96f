/*
 * Handles a click on the apply-preview control. It shows the progress view with an "Applying
 * preview" label, then chains a ConfigContinuation after the ConfigClient's pending task and hands
 * the outcome to two callbacks that both receive this listener.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import app.measurement.UiExecutor;

import appcore.AppRegistry;

import callbacks.ResultCallback;

import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import com.pelmetec.watchfaces.commons.data.MwfData;

import config.ConfigClient;
import config.ConfigContinuation;

import handlers.IndexedCallback;

import tasks.AsyncResult;
import tasks.MainExecutors;

public final class ApplyPreviewClickListener implements View.OnClickListener {
    /**
     * All five references are fixed at construction; the result callbacks reach them through this
     * listener.
     */
    public final MwfData data;
    public final TextView label;
    public final View view;
    public final MwfBuyActivity activity;
    public final View container;

    public ApplyPreviewClickListener(MwfBuyActivity mwfBuyActivity, View view, TextView textView, MwfData mwfData, View view2) {
        this.activity = mwfBuyActivity;
        this.view = view;
        this.label = textView;
        this.data = mwfData;
        this.container = view2;
    }

    @Override
    public final void onClick(View view) {
        this.view.setVisibility(View.VISIBLE);
        this.label.setText("Applying preview");

        ConfigClient instance = (ConfigClient) AppRegistry.getInstance().get(ConfigClient.class);
        // The continuation is queued after pendingTask on the client's own executor, and the
        // listeners below go on this chained task, not on pendingTask.
        AsyncResult task = instance.pendingTask.continueWithTask(instance.executor, new ConfigContinuation(instance));
        IndexedCallback callback = new IndexedCallback(20, this);
        UiExecutor executor = MainExecutors.MAIN;
        // Success goes to an IndexedCallback tagged 20 and failure to a ResultCallback, both run
        // through MainExecutors.MAIN.
        task.addSuccessListener(executor, callback);
        task.addFailureListener(executor, new ResultCallback(this));
    }
}
