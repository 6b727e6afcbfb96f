/*
 * Handles the end of an in-app review request for a FeedbackActivity. owner must be that activity
 * and value the ReviewFlow, because onComplete casts both. A failure ends in finish. A success
 * hands the request's result to launchReviewFlow and forwards the flow's outcome, on the main
 * executor, to a TypedDispatcher of kind 23.
 */
package common;

import android.util.Log;

import app.adapter.TypedDispatcher;

import com.pelmetec.watchfaces.activity.FeedbackActivity;

import reviewflow.ReviewFlow;

import store.FlowHolder;

import tasks.AsyncResult;
import tasks.MainExecutors;
import tasks.Task;

/**
 * Kind 22: told when the in-app review request ends. With a ReviewInfo it launches the review flow,
 * whose end (TypedDispatcher 23) records the rating and closes the feedback screen; a failed request
 * only closes the screen.
 */
public final class ValueHolder implements AsyncResult.OnCompleteListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final boolean flag;

    public ValueHolder(int kind, Object owner, Object value, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void onComplete(AsyncResult task) {
        // An owner or value of the wrong type throws ClassCastException here or when the flow is
        // launched.
        FeedbackActivity activity = (FeedbackActivity) this.owner;
        if (!task.isSuccessful()) {
            Log.w("FeedbackActivity", "In-app review unavailable", task.getException());
            activity.finish();
            return;
        }
        // Built before launching, so the continuation only has to forward the finished task.
        TypedDispatcher done = new TypedDispatcher(23, new FlowHolder(activity));
        Task flow = ((ReviewFlow) this.value).launchReviewFlow(activity, task.getResult());
        // then runs on success and on failure alike, like an on-complete listener.
        flow.then(MainExecutors.MAIN, finished -> {
            done.onDataLoaded(finished);
            return null;
        });
    }
}
