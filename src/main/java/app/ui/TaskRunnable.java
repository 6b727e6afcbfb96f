/*
 * One Runnable type whose int type, fixed at construction, selects which action run() performs on
 * owner. Each case casts owner to the class that case expects, so pairing a type with the wrong
 * owner throws ClassCastException. Cases 0 to 20 cover adapter, activity, billing, ad,
 * bottom-sheet, text-field, drawable, reference-queue, app set ID, message-timeout, animator,
 * layout-manager and Room invalidation actions. Any other type runs ConstraintTrackingWorker
 * delegation. collectInvalidatedTableIds serves case 20, which calls it under the tracker's read
 * lock.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.measurement.DelayedAction;

import sinks.PurchaseSink;

import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.WatchMessageClient;
import com.google.android.gms.internal.ads.yt;
import com.google.android.gms.internal.play_billing.zzjd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.pelmetec.watchfaces.activity.MwfPushActivity;
import com.pelmetec.watchfaces.commons.utils.messaging.MsgRequest$Message;
import com.pelmetec.watchfaces.commons.views.BlinkyView;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;

import ads.AdLoadListener;
import ads.AdLoaderHolder;
import ads.AdViewHolder;

import jobs.ReferenceCleanupTask;

import refs.ReferenceHolder;

public final class TaskRunnable implements Runnable {
    public TaskRunnable(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    public final int type;
    public final Object owner;

    /**
     * Collects the first column of every row in the modification log marked invalidated = 1. For
     * example, rows with ids 2 and 5 give {2, 5}. When at least one id is found, the holder's
     * pendingCleanup statement runs once. An empty result skips the statement. Owner must be a
     * room.InvalidationTrackerHolder.
     */
    public HashSet collectInvalidatedTableIds() {
        HashSet ids = new HashSet();
        Cursor cursor = ((room.InvalidationTrackerHolder) owner).tracker.query(new sqlite.TableQuery(0, "SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                ids.add(cursor.getInt(0));
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        if (!ids.isEmpty()) {
            ((room.InvalidationTrackerHolder) owner).pendingCleanup.executeUpdateDelete();
        }
        return ids;
    }

    @Override
    public final void run() {
        // Cases end with break or return. Case 14 never ends normally, so it cannot fall into case
        // 15.
        switch (type) {
            case 0: {
                // Position 0 is the header row in MwfListAdapter, so hiding the header means
                // rebinding only that position.
                HeaderClickListener listener = (HeaderClickListener) owner;
                MwfListAdapter adapter = listener.adapter;
                adapter.showHeader = false;
                adapter.notifyItemChanged(0);
                break;
            }
            case 1: {
                MwfPushActivity activity = (MwfPushActivity) owner;
                activity.finishActivity(null);
                break;
            }
            case 2: {
                playbilling.PendingTaskHolder holder = (playbilling.PendingTaskHolder) owner;
                playbilling.BillingTask task = holder.task;
                // Billing timeout: the task state is reset to 0, and the failure is logged as
                // EXECUTE_ASYNC_TIMEOUT. The holder is then completed with the same timeout
                // result, so whoever waits on it sees EXECUTE_TIMEOUT.
                task.setState(0);
                zzjd operationType = zzjd.EXECUTE_ASYNC_TIMEOUT;
                playbilling.BillingResult timeoutResult = playbilling.BillingResponses.EXECUTE_TIMEOUT;
                task.logFailure(operationType, timeoutResult);
                holder.complete(timeoutResult);
                break;
            }
            case 3: {
                // Cases 3 and 4 both report failure code 1 to the load listener. A missing
                // listener is skipped, and a RemoteException is logged, not rethrown.
                AdLoadListener listener = ((AdLoaderHolder) owner).viewHolder.loadListener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        adlog.AdLogger.logError("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            case 4: {
                AdLoadListener listener = ((AdViewHolder) owner).loadListener;
                if (listener != null) {
                    try {
                        listener.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        adlog.AdLogger.logError("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                break;
            }
            case 5: {
                // Same pattern with the yt callback itself as owner, logged under a different
                // message.
                yt callback = (yt) owner;
                if (callback != null) {
                    try {
                        callback.u(1);
                    } catch (RemoteException e) {
                        adlog.AdLogger.logException("#007 Could not call remote method.", e);
                    }
                }
                break;
            }
            case 6: {
                sheets.BottomSheetHolder holder = (sheets.BottomSheetHolder) owner;
                // posted is cleared before the state is applied. If the drag callback is still
                // settling, holder.state is applied through the holder. Otherwise the sheet is
                // moved only when its state is 2.
                holder.posted = false;
                BottomSheetBehavior sheet = (BottomSheetBehavior) holder.sheet;
                drag.BottomSheetCallbackHolder callback = sheet.callback;
                if (callback != null && callback.continueSettling()) {
                    holder.applyState(holder.state);
                } else if (sheet.state == 2) {
                    sheet.setState(holder.state);
                }
                break;
            }
            case 7: {
                TextInputLayout layout = (TextInputLayout) owner;
                View view = layout.endLayout.endIconView;
                view.performClick();
                // Skips the transition animation of any drawable state changed by the click.
                view.jumpDrawablesToCurrentState();
                break;
            }
            case 8: {
                drawables.AnimatingDrawable drawable = (drawables.AnimatingDrawable) owner;
                drawable.setRunning(true);
                // Marks the drawable running, then requests a redraw so the change shows on the
                // next frame.
                drawable.invalidateSelf();
                break;
            }
            case 9: {
                overlay.ActivityCloser helper = (overlay.ActivityCloser) owner;
                // Finishes only if a finish was requested, so an earlier post with no request has
                // no effect.
                if (helper.finishRequested) {
                    helper.activity.finish();
                }
                break;
            }
            case 10: {
                com.google.android.gms.ads.internal.overlay.b_2 overlay =
                        (com.google.android.gms.ads.internal.overlay.b_2) owner;
                overlay.m4();
                break;
            }
            case 11: {
                DelayedAction task = (DelayedAction) owner;
                task.perform();
                break;
            }
            case 12: {
                adcontent.AdPreferences prefs = (adcontent.AdPreferences) owner;
                // Runs only when enabled, when content is missing or invalid, and when the flag
                // read from kk.b is true.
                if (prefs.enabled && (!prefs.hasCachedContent() || !prefs.hasValidContent()) && ((Boolean) kk.b.r()).booleanValue()) {
                    synchronized (prefs.lock) {
                        if (Looper.getMainLooper() != null) {
                            // Created lazily under prefs.lock, so one prefs object holds at most
                            // one hash thread.
                            if (prefs.hashThread == null) {
                                prefs.hashThread = new gg();
                            }
                            gg hashThread = prefs.hashThread;
                            startThread: {
                                // The flag is checked and set under hashThread.x, so start() runs
                                // at most once; a second Thread.start would throw
                                // IllegalThreadStateException. The log line below runs in both
                                // branches.
                                synchronized (hashThread.x) {
                                    if (hashThread.a) {
                                        adlog.AdLogger.logDebug("Content hash thread already started, quitting...");
                                        break startThread;
                                    }
                                    hashThread.a = true;
                                }
                                hashThread.start();
                            }
                            adlog.AdLogger.logInfo("start fetching content...");
                        }
                    }
                }
                break;
            }
            case 13: {
                PurchaseSink sink = (PurchaseSink) owner;
                sink.onUnavailable();
                break;
            }
            case 14: {
                ReferenceCleanupTask task = (ReferenceCleanupTask) owner;
                // Blocks on the queue and cleans up each reference as it arrives. The loop ends
                // only when the thread is interrupted, so this case never falls into case 15.
                while (true) {
                    try {
                        ReferenceHolder newRef = (ReferenceHolder) ((ReferenceQueue) task.referenceQueue).remove();
                        task.cleanupReference(newRef);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag before leaving, so code further up the
                        // thread can still see the interrupt.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 15: {
                com.google.android.gms.internal.appset.b_2 callable = (com.google.android.gms.internal.appset.b_2) owner;
                Context context = callable.a;
                SharedPreferences prefs = com.google.android.gms.internal.appset.b_2.a(context);
                // -1 means no last-used time is stored; the ID then never expires here.
                long lastUsedTime = prefs.getLong("app_set_id_last_used_time", -1L);
                // The app set ID expires 390 days after it was last used.
                long timeoutTime = lastUsedTime != -1L ? TimeUnit.DAYS.toMillis(390L) + lastUsedTime : -1L;
                if (timeoutTime != -1L && System.currentTimeMillis() > timeoutTime) {
                    // The two keys are removed with separate commits. A failed commit is only
                    // logged, and the second removal still runs.
                    boolean resetId = com.google.android.gms.internal.appset.b_2.a(context).edit().remove("app_set_id").commit();
                    if (!resetId) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App ".concat(String.valueOf(context.getPackageName())));
                    }
                    boolean resetTime = context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit();
                    if (!resetTime) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App ".concat(String.valueOf(context.getPackageName())));
                    }
                }
                break;
            }
            case 16: {
                BlinkyView view = (BlinkyView) owner;
                view.blink();
                break;
            }
            case 17: {
                ReferenceCleanupTask task = (ReferenceCleanupTask) owner;
                WatchMessageClient manager = (WatchMessageClient) task.owner;
                // Message timeout: the pending callback is looked up by the message id. If one is
                // found, it fails with the label, the id, and the JSON of all pending ids.
                billing.Callback callback = (billing.Callback) ((HashMap) manager.pending).get(((MsgRequest$Message) task.message).getId());
                if (callback != null) {
                    WatchMessageClient.fail(manager, callback, "Server Timeout - " + ((String) task.label) + "/" + ((MsgRequest$Message) task.message).getId() + " - " + new com.google.gson.Gson().toJson(((HashMap) manager.pending).keySet()));
                } else {
                    ((HashMap) manager.pending).remove((long) ((MsgRequest$Message) task.message).getId());
                }
                break;
            }
            case 18: {
                recycler.AnimatorHolder holder = (recycler.AnimatorHolder) owner;
                ValueAnimator animator = holder.animator;
                int state = holder.state;
                // State 1 cancels a running animation, and state 2 goes straight on. Any other
                // state returns with no change.
                if (state == 1) {
                    animator.cancel();
                } else if (state != 2) {
                    return;
                }
                // Example: in state 1 with animated value 0.6, the animator is cancelled, then
                // runs from 0.6 to 0 over 500 ms with the state set to 3. getAnimatedValue must
                // hold a Float.
                holder.state = 3;
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500);
                animator.start();
                break;
            }
            case 19: {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) owner;
                manager.checkForGaps();
                break;
            }
            case 20: {
                room.InvalidationTrackerHolder holder = (room.InvalidationTrackerHolder) owner;
                // Read lock on the tracker, held while the invalidated tables are read.
                Lock closeLock = holder.tracker.lock.readLock();
                Set invalidatedTables = null;
                // Reads the invalidated tables while holding the database close lock.
                try {
                    try {
                        closeLock.lock();
                        // compareAndSet(true, false) lets only one run consume a refresh request.
                        // The read is skipped while the writable database is inside a transaction.
                        if (holder.isValid() && holder.pendingRefresh.compareAndSet(true, false) && !((SQLiteDatabase) holder.tracker.database.getWritableDatabase().delegate).inTransaction()) {
                            room.TrackedDatabase tracker = holder.tracker;
                            if (!tracker.multiInstance) {
                                invalidatedTables = collectInvalidatedTableIds();
                            } else {
                                // With multiple instances, the read runs inside a non-exclusive
                                // transaction. That transaction is ended in finally, even if
                                // collecting the ids throws.
                                sqlitedb.DatabaseConnection connection = tracker.database.getWritableDatabase();
                                connection.beginTransactionNonExclusive();
                                try {
                                    invalidatedTables = collectInvalidatedTableIds();
                                    connection.setTransactionSuccessful();
                                } finally {
                                    connection.endTransaction();
                                }
                            }
                        }
                    } catch (IllegalStateException | SQLiteException exception) {
                        // On failure, invalidatedTables stays null, so the observers are not
                        // visited.
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", exception);
                    }
                } finally {
                    closeLock.unlock();
                }
                // Observers are visited only when some table was invalidated, and only while
                // holding the observers monitor.
                if (invalidatedTables != null && !invalidatedTables.isEmpty()) {
                    synchronized (holder.observers) {
                        collection.SafeIterator iterator = (collection.SafeIterator) holder.observers.iterator();
                        if (iterator.hasNext()) {
                            ((room.ObserverEntry) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                break;
            }
            default: {
                // Every type not handled above treats owner as a ConstraintTrackingWorker.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) owner;
                // The delegate class name comes from the worker's input data under the
                // ARGUMENT_CLASS_NAME key.
                String className = worker.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                // With no delegate class name, the work ends with WorkFailureResult.
                if (TextUtils.isEmpty(className)) {
                    work.WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                    worker.future.set(new work.WorkFailureResult());
                    break;
                } else {
                    // A null delegate from the factory also ends the work with WorkFailureResult.
                    worker.delegate = worker.getWorkerFactory().createWorkerWithDefaultFallback(worker.getApplicationContext(), className, worker.workerParameters);
                    if (worker.delegate == null) {
                        work.WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
                        worker.future.set(new work.WorkFailureResult());
                        break;
                    } else {
                        // Looks up this worker's own work entry by its id string.
                        workspec.WorkEntry spec = workimpl.WorkManagerInstance.getInstance(worker.getApplicationContext()).database.workSpecDao().getWorkEntry(worker.getId().toString());
                        // A work entry missing from the database ends the work with
                        // WorkFailureResult.
                        if (spec == null) {
                            worker.future.set(new work.WorkFailureResult());
                            break;
                        } else {
                            // The checker is given only this entry, so areAllConstraintsMet
                            // answers for this worker alone.
                            constraints.ConstraintsChecker tracker = new constraints.ConstraintsChecker(worker.getApplicationContext(), worker.getTaskExecutor(), worker);
                            tracker.replace(Collections.singletonList(spec));
                            boolean constraintsMet = tracker.areAllConstraintsMet(worker.getId().toString());
                            if (constraintsMet) {
                                work.WorkLogger.get().debug(ConstraintTrackingWorker.TAG, text.TextHelper.concat("Constraints met for delegate ", className));
                                try {
                                    futures.ListenableResult future = worker.delegate.startWork();
                                    // CompletionRunnable type 4 runs on the background executor
                                    // when the delegate's future completes. Returning here leaves
                                    // the worker's future to be set later, not in this method.
                                    future.addListener(new listeners.CompletionRunnable(worker, 4, future), worker.getBackgroundExecutor());
                                    return;
                                } catch (Throwable th2) {
                                    work.WorkLogger logger = work.WorkLogger.get();
                                    String tag = ConstraintTrackingWorker.TAG;
                                    // The exception is logged at debug level, then turned into a
                                    // retry or failure result below.
                                    logger.debug(tag, util.LayoutFactory.concat("Delegated worker ", className, " threw exception in startWork."), new Throwable[]{th2});
                                    synchronized (worker.lock) {
                                        // If startWork throws after C was set, the work is
                                        // retried. Otherwise it completes with WorkFailureResult.
                                        if (worker.areConstraintsUnmet) {
                                            work.WorkLogger.get().debug(tag, "Constraints were unmet, Retrying.");
                                            worker.future.set(new work.WorkRetryResult());
                                            break;
                                        } else {
                                            worker.future.set(new work.WorkFailureResult());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // Unmet constraints end the work with a retry request, not a
                                // failure.
                                work.WorkLogger.get().debug(ConstraintTrackingWorker.TAG, util.LayoutFactory.concat("Constraints not met for delegate ", className, ". Requesting retry."));
                                worker.future.set(new work.WorkRetryResult());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
