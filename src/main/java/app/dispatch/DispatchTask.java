/*
 * Carries one deferred action as an integer kind plus two untyped references, and run() switches
 * on the kind to cast target and payload to the types that branch expects and carry it out, so
 * whoever builds a task must pair the right kind with the right argument order. The branches cover
 * wearable replies and data-holder cleanup, client connection and sign-in completion, ad loading
 * and ad preference loading, activity recreation hooks, work scheduling, billing timeouts and
 * result delivery, and plain listener or dispatcher callbacks. Branches share no state of their
 * own; they read and write fields on the objects they are given. Kind 17 builds a kind 24 task and
 * posts it to the billing main handler, so those two run in sequence.
 */
package app.dispatch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.view.View;

import app.measurement.TimingLog;

import sinks.PurchaseSink;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.internal.ads.g0_2;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.js;
import com.google.android.gms.internal.ads.kf;
import com.google.android.gms.internal.ads.lk;
import com.google.android.gms.internal.ads.yb0;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;

import api.ClientCallback;
import api.ClientKey;
import api.ClientManager;
import api.ClientRecord;
import api.SignInCoordinator;

import wearable.MessageEventParcelable;
import wearable.DataEvent;
import wearable.WearableRequest;

import common.AccountAccessor;
import common.AccountAccessorConstants;
import common.AccountAccessorProxy;
import common.AccountResolution;
import common.ArgumentChecks;

import billing.BillingManager;
import billing.ProductQueryTask;

import playbilling.BillingResponses;
import playbilling.BillingTask;
import playbilling.Purchase2;
import playbilling.PurchasesListener;
import playbilling.BillingResult;
import billingclient.ResultConsumer;
import playbilling.BillingListenerHolder;

import hosts.AsyncTaskHost;

import wrappers.TaskWrapper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Future;

import adclient.AdClientRegistry;
import adclient.AdRequestBuilder;
import adclient.AdRequestData;
import adclient.AdContainer;

import org.json.JSONException;
import org.json.JSONObject;

import adprefs.AdPreferences;
import adprefs.AdLog;

import events.Dispatcher;
import events.ResultEvent;

import signals.Event;

import connection.ConnectionOutcome;

import signin.SignInResponse;

import ads.AdRequestLoader;
import ads.AdViewContainer;
import ads.AdViewHolder;

import adlog.AdLogger;

import recreate.ActivityCallbacks;
import recreate.RecreationHelper;

import runtime.AppServices;

import work.WorkLogger;

import background.WorkScheduler;

import workmodel.WorkItem;

import wrapper.ViewProvider;
import wrapper.ViewWrapper;

import coroutines.ContinuationSupport;

import async.PendingCall;

import listeners.StringListener;

import fonts.FontLoad;

import fontcompat.FontListener;

import constraints.Registration;

import trackers.RegistrationProvider;

import binder.SdkInfo;

/** Runs one of several posted actions, chosen by {@code kind}, on {@code target} and {@code payload}. */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); any value not matched by a case, including negatives and values
     * above 28, falls into the default branch, which treats target as a Dispatcher and payload as
     * an Event.
     */
    public final int kind;
    /**
     * Target and payload are cast only inside run(), so a kind paired with the wrong objects fails
     * with ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    public final Object payload;

    /**
     * Keeps the first argument as target and the third as payload.
     */
    public DispatchTask(Object event, int i, Object request) {
        this.kind = i;
        this.target = event;
        this.payload = request;
    }

    /**
     * The argument order is the reverse of the other constructor: the third argument becomes
     * target and the second becomes payload, and the boolean only selects this overload and is not
     * stored. For example new DispatchTask(24, listener, purchase, false) gives target purchase
     * and payload listener, which is the order case 24 casts.
     */
    public DispatchTask(int i, Object event, Object request, boolean unused) {
        this.kind = i;
        this.target = request;
        this.payload = event;
    }

    @Override
    public final void run() {
        // Loop index, used only by case 27.
        int i = 0;
        switch (this.kind) {
            // Sends a reply over the request's remote binder.
            case 0:
                MessageEventParcelable msgEvent = (MessageEventParcelable) this.target;
                kf request = (WearableRequest) this.payload;
                // getClass() throws NullPointerException on a null target, so a missing event
                // stops the branch before any parcel is touched.
                msgEvent.getClass();
                try {
                    Parcel parcel = request.v0();
                    int values = SdkInfo.version;
                    // The reply body is an int 0 followed by a null byte array, which Parcel
                    // writes as a length of -1 with no bytes.
                    parcel.writeInt(0);
                    parcel.writeByteArray(null);
                    try {
                        // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply and
                        // no reply parcel is passed.
                        request.remote.transact(1, parcel, null, 1);
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle();
                    }
                    return;
                } catch (RemoteException e) {
                    Log.e("WearableLS", "Failed to send a response back", e);
                    return;
                }
            // The data holder is closed on every path. If the null check on the service throws,
            // any failure from close is attached as suppressed and the original error is rethrown,
            // the same result try-with-resources would give.
            case 1:
                DataEvent dataEvent = (DataEvent) this.payload;
                DataHolder dataHolder = dataEvent.dataHolder;
                int count = dataHolder.rowCount;
                ClientHolder clientHolder = (ClientHolder) this.target;
                try {
                    clientHolder.service.getClass();
                } catch (Throwable e) {
                    if (dataHolder != null) {
                        try {
                            dataHolder.close();
                        } catch (Throwable suppressed) {
                            e.addSuppressed(suppressed);
                        }
                    }
                    throw e;
                }
                if (dataHolder != null) {
                    dataHolder.close();
                }
                return;
            // Same cleanup as case 1 with the roles swapped: the data holder is the target and the
            // client holder is the payload, and finally closes the holder whether or not the check
            // throws.
            case 2:
                DataHolder dataEventsHolder = (DataHolder) this.target;
                int size = dataEventsHolder.rowCount;
                try {
                    ClientHolder clientHolder2 = (ClientHolder) this.payload;
                    clientHolder2.service.getClass();
                    return;
                } finally {
                    if (dataEventsHolder != null) {
                        dataEventsHolder.close();
                    }
                }
            // Forwards the message event to the holder's service; nothing is caught, so errors
            // from the service reach whoever runs the task.
            case 3:
                ClientHolder clientHolder3 = (ClientHolder) this.payload;
                clientHolder3.service.onMessageReceived((MessageEventParcelable) this.target);
                return;
            // Finishes a connection attempt. The ClientRecord is found in the manager's clients
            // map using the ClientKey kept on the connection state, and if no record is found the
            // result is dropped.
            case 4:
                ConnectionOutcome connectionResult = (ConnectionOutcome) this.target;
                g0_2 connectionState = (g0_2) this.payload;
                com.google.android.gms.common.api.c_2 googleApiClient =
                        (com.google.android.gms.common.api.c_2) connectionState.c;
                ClientManager clientManager = (ClientManager) connectionState.A;
                ClientRecord clientRecord = (ClientRecord) clientManager.clients.get((ClientKey) connectionState.x);
                if (clientRecord != null) {
                    // Any nonzero code counts as failure; the record is told and nothing else
                    // happens.
                    if (connectionResult.code != 0) {
                        clientRecord.handleConnectionFailed(connectionResult, null);
                        return;
                    }
                    // The flag is set before the branch below because both that branch and case 6
                    // check it, so sign-in and connection can finish in either order.
                    connectionState.a = true;
                    // When n() is true, h runs only if case 6 has already stored an accessor and
                    // scope set; otherwise this returns and case 6 calls h once sign-in completes,
                    // because it sees the flag set here.
                    if (googleApiClient.n()) {
                        AccountAccessor storedAccessor;
                        if (!connectionState.a || (storedAccessor = (AccountAccessor) connectionState.y) == null) {
                            return;
                        }
                        googleApiClient.h(storedAccessor, (Set) connectionState.z);
                        return;
                    }
                    // Otherwise h gets a null accessor and the set from a(). A SecurityException
                    // is logged, passed to b, and reported to the record as a failed connection
                    // with code 10.
                    try {
                        googleApiClient.h(null, googleApiClient.a());
                        return;
                    } catch (SecurityException e) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        googleApiClient.b("Failed to get service from broker.");
                        clientRecord.handleConnectionFailed(new ConnectionOutcome(10, null, null), null);
                        return;
                    }
                }
                return;
            // A null value in the wrapper counts as a failed notify. If notifyListener throws a
            // RuntimeException, the callback is still told of the failure before the exception is
            // rethrown.
            case 5:
                androidx.emoji2.text.f_2 taskWrapper = (androidx.emoji2.text.f_2) this.target;
                ClientCallback apiCallback = (ClientCallback) this.payload;
                Object obj = taskWrapper.b;
                if (obj == null) {
                    apiCallback.onNotifyFailed();
                    return;
                }
                try {
                    apiCallback.notifyListener(obj);
                    return;
                } catch (RuntimeException e) {
                    apiCallback.onNotifyFailed();
                    throw e;
                }
            // Each of the three failure paths below reports an outcome through the connection's d
            // and disconnects the sign-in client. The success path also disconnects once the
            // accessor and scopes are handed over.
            case 6:
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.payload;
                SignInResponse signInResponse = (SignInResponse) this.target;
                ConnectionOutcome result = signInResponse.outcome;
                if (result.code != 0) {
                    g0_2 connectionState2 = signInCoordinator.connection;
                    connectionState2.d(result);
                    signInCoordinator.client.disconnect();
                    return;
                }
                AccountResolution ar = signInResponse.resolution;
                // The resolution must be present once the outer result has succeeded; a null one
                // throws here.
                ArgumentChecks.checkNotNull(ar);
                ConnectionOutcome result2 = ar.result;
                if (result2.code != 0) {
                    String description = String.valueOf(result2);
                    // The new Exception only supplies a stack trace for the wtf log entry.
                    Exception failure = new Exception();
                    Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(description), failure);
                    g0_2 connectionState3 = signInCoordinator.connection;
                    connectionState3.d(result2);
                    signInCoordinator.client.disconnect();
                    return;
                }
                g0_2 connectionState4 = signInCoordinator.connection;
                // queryLocalInterface returns the local object when the binder lives in this
                // process; any other result is wrapped in a proxy that uses the same interface
                // descriptor. A null binder gives a null accessor.
                IBinder binder = ar.accessorBinder;
                AccountAccessor accessor;
                if (binder == null) {
                    accessor = null;
                } else {
                    int stubMarker = AccountAccessorConstants.stubMarker;
                    IInterface queried = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    accessor = queried instanceof AccountAccessor ? (AccountAccessor) queried : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                }
                Set set = signInCoordinator.scopes;
                connectionState4.getClass();
                // A null accessor, for example from a null binder, or a null scope set leads to a
                // failure with code 4 below.
                boolean valid = true;
                if (accessor == null || set == null) {
                    valid = false;
                }
                if (!valid) {
                    Exception nullResponse = new Exception();
                    Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", nullResponse);
                    g0_2 connectionState5 = signInCoordinator.connection;
                    connectionState5.d(new ConnectionOutcome(4, null, null));
                    signInCoordinator.client.disconnect();
                    return;
                }
                // Stored on the connection state so that case 4 can pass them to h if the
                // connection completes after sign-in.
                connectionState4.y = accessor;
                connectionState4.z = set;
                // If case 4 has already marked the connection successful, the accessor and scopes
                // go to h right away.
                if (connectionState4.a) {
                    com.google.android.gms.common.api.c_2 googleApiClient2 =
                            (com.google.android.gms.common.api.c_2) connectionState4.c;
                    googleApiClient2.h(accessor, set);
                }
                signInCoordinator.client.disconnect();
                return;
            // Builds the request from the loader's context and the request data. A RemoteException
            // is logged and the load is dropped.
            case 7:
                AdRequestLoader loader = (AdRequestLoader) this.target;
                AdRequestData adLoader = (AdRequestData) this.payload;
                try {
                    loader.service.loadAd(AdRequestBuilder.build(loader.context, adLoader));
                    return;
                } catch (RemoteException e) {
                    AdLogger.error("Failed to load ad.", e);
                    return;
                }
            // An IllegalStateException from the controller is not rethrown; it is passed with the
            // tag BaseAdView.loadAd to the object js.a returns for the view's context.
            case 8:
                AdViewContainer adViewContainer = (AdViewContainer) this.target;
                AdViewHolder adViewHolder = (AdViewHolder) this.payload;
                try {
                    adViewContainer.controller.load(adViewHolder.request);
                    return;
                } catch (IllegalStateException e) {
                    js.a(adViewContainer.getContext()).d("BaseAdView.loadAd", e);
                    return;
                }
            // Stores the payload as the callbacks' recreating token.
            case 9:
                ((ActivityCallbacks) this.target).recreatingToken = this.payload;
                return;
            // Removes the payload callbacks from the target application.
            case 10:
                Application application = (Application) this.target;
                application.unregisterActivityLifecycleCallbacks((ActivityCallbacks) this.payload);
                return;
            // Calls a stop method on the activity by reflection, using performStopWithReason if it
            // was resolved and otherwise the two-argument performStop, with false as the boolean
            // argument in both cases.
            case 11:
                Object object = this.payload;
                Object activity = this.target;
                try {
                    Method method = RecreationHelper.performStopWithReason;
                    if (method != null) {
                        method.invoke(activity, object, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.performStop.invoke(activity, object, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                    return;
                }
            // Records the time since the start reading under "cld_r"; for example, a start of 1000
            // and a current elapsedRealtime of 1250 records 250. The getClass() call throws
            // NullPointerException when the shared clock is missing.
            case 12:
                yb0 event = (yb0) this.target;
                Long startTime = (Long) this.payload;
                AppServices.instance.clock.getClass();
                long long_value = SystemClock.elapsedRealtime() - startTime.longValue();
                TimingLog.record(event, "cld_r", long_value);
                return;
            // Logs the work item's id and then hands the scheduler a one-element array with that
            // item.
            case 13:
                WorkLogger workLoggerInstance = WorkLogger.get();
                String tag = WorkScheduler.TAG;
                WorkItem workSpec = (WorkItem) this.target;
                workLoggerInstance.debug(tag, "Scheduling work " + workSpec.id);
                ((WorkScheduler) this.payload).scheduler.schedule(new WorkItem[]{workSpec});
                return;
            // Timeout path: the failure is logged with code 3 and the timeout result, then the
            // same result is delivered to the host.
            case 14:
                BillingTask task = (BillingTask) this.target;
                AsyncTaskHost host = (AsyncTaskHost) this.payload;
                zzjd execTimeout = zzjd.EXECUTE_ASYNC_TIMEOUT;
                BillingResult timedOut = BillingResponses.EXECUTE_TIMEOUT;
                task.logFailure(execTimeout, 3, timedOut);
                host.onResult(timedOut);
                return;
            // Passes the result with a null purchase list to the broadcast manager's listener if
            // one is set; otherwise it only logs that no listener is set.
            case 15:
                BillingTask task2 = (BillingTask) this.target;
                BillingResult result3 = (BillingResult) this.payload;
                if ((BillingListenerHolder) task2.broadcastManager.listener != null) {
                    ((BillingManager) (BillingListenerHolder) task2.broadcastManager.listener).onPurchasesUpdated(result3, null);
                    return;
                }
                com.google.android.gms.internal.play_billing.o.i("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            // Nothing happens if the future has already finished or been cancelled, and in that
            // case the follow-up runnable does not run either. Otherwise the future is cancelled
            // with interruption and the optional runnable runs on the current thread.
            case 16:
                Future future = (Future) this.target;
                if (!future.isDone() && !future.isCancelled()) {
                    Runnable runnable = (Runnable) this.payload;
                    future.cancel(true);
                    com.google.android.gms.internal.play_billing.o.i("BillingClient", "Async task is taking too long, cancel it!");
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                return;
            // Timeout path for a product query: the failure is logged with code 7, and the outcome
            // then depends on the timeout result's code and the list from zzbw.k().
            case 17:
                BillingTask task3 = (BillingTask) this.target;
                TaskWrapper wrapper = (TaskWrapper) this.payload;
                zzjd execTimeout2 = zzjd.EXECUTE_ASYNC_TIMEOUT;
                BillingResult timedOut2 = BillingResponses.EXECUTE_TIMEOUT;
                task3.logFailure(execTimeout2, 7, timedOut2);
                zzbw emptyList = zzbw.k();
                zzbw.k();
                ProductQueryTask queryTask = (ProductQueryTask) wrapper.owner;
                PurchaseSink listener = queryTask.purchaseSink;
                // A nonzero response code or an empty list ends the query with onUnavailable and
                // no purchase.
                if (timedOut2.responseCode != 0 || com.bumptech.glide.c_2.isEmpty(emptyList)) {
                    listener.onUnavailable();
                    return;
                }
                com.google.android.gms.internal.play_billing.l listIterator = emptyList.listIterator(0);
                while (true) {
                    if (!listIterator.hasNext()) {
                        break;
                    }
                    Purchase2 purchase = (Purchase2) listIterator.next();
                    // Each purchase with a different product id sends onUnavailable and the loop
                    // continues. The first match is handed off and ends the loop.
                    if (!queryTask.productId.equals(purchase.productId)) {
                        listener.onUnavailable();
                        continue;
                    } else {
                        // Kind 24 with this constructor puts the purchase in target and the sink
                        // in payload, and posting to the main handler means bind runs on that
                        // handler's thread.
                        BillingManager.mainHandler.post(new DispatchTask(24, listener, purchase, false));
                        return;
                    }
                }
                return;
            // Timeout path with code 9: the listener gets the timeout result together with the
            // list from zzbw.k().
            case 18:
                BillingTask task4 = (BillingTask) this.target;
                PurchasesListener listener2 = (PurchasesListener) this.payload;
                zzjd execTimeout3 = zzjd.EXECUTE_ASYNC_TIMEOUT;
                BillingResult timedOut3 = BillingResponses.EXECUTE_TIMEOUT;
                task4.logFailure(execTimeout3, 9, timedOut3);
                zzbw emptyList2 = zzbw.k();
                listener2.onPurchasesResult(timedOut3, emptyList2);
                return;
            // Unwraps the provider to a View and adds it to the container's frame. Android's
            // addView throws IllegalStateException if the view already has a parent.
            case 19:
                AdContainer container = (AdContainer) this.target;
                ViewProvider viewProvider = (ViewProvider) this.payload;
                View view = (View) ViewWrapper.unwrap(viewProvider);
                container.frame.addView(view);
                return;
            // Sets the payload bitmap as the window background of the object reached through the
            // target's overlay container.
            case 20:
                com.google.android.gms.ads.internal.overlay.b_2 overlayContainer =
                        (com.google.android.gms.ads.internal.overlay.b_2) ((iv) this.target).y;
                overlayContainer.c.getWindow().setBackgroundDrawable((BitmapDrawable) this.payload);
                return;
            // Loads the "admob" preferences file in mode 0, which is Context.MODE_PRIVATE, and
            // copies each stored value into the preferences object while holding its lock.
            case 21:
                AdPreferences preferences = (AdPreferences) this.target;
                Context context = (Context) this.payload;
                SharedPreferences prefs = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = prefs.edit();
                // Any Throwable from this block is reported and logged, not rethrown. Fields
                // already assigned before the failure keep their new values, and onLoaded is then
                // not called.
                try {
                    Object lock = preferences.lock;
                    synchronized (lock) {
                        preferences.sharedPreferences = prefs;
                        preferences.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        // Each read uses the field's current value as the default, so a missing
                        // key leaves that field unchanged.
                        preferences.useHttps = preferences.sharedPreferences.getBoolean("use_https", preferences.useHttps);
                        preferences.contentUrlOptedOut = preferences.sharedPreferences.getBoolean("content_url_opted_out", preferences.contentUrlOptedOut);
                        preferences.contentUrlHashes = preferences.sharedPreferences.getString("content_url_hashes", preferences.contentUrlHashes);
                        preferences.gadIdless = preferences.sharedPreferences.getBoolean("gad_idless", preferences.gadIdless);
                        preferences.contentVerticalOptedOut = preferences.sharedPreferences.getBoolean("content_vertical_opted_out", preferences.contentVerticalOptedOut);
                        preferences.contentVerticalHashes = preferences.sharedPreferences.getString("content_vertical_hashes", preferences.contentVerticalHashes);
                        preferences.versionCode = preferences.sharedPreferences.getInt("version_code", preferences.versionCode);
                        // When lk.g.r() is true and the registry's config is enabled, the settings
                        // are replaced by an empty string with time 0. Otherwise the JSON and its
                        // update time are read from preferences, with the current settings' e and
                        // f as defaults.
                        hv adSettings = (Boolean) lk.g.r() && AdClientRegistry.instance.config.enabled ? new hv("", 0L) : new hv(preferences.sharedPreferences.getString("app_settings_json", preferences.appSettings.e), preferences.sharedPreferences.getLong("app_settings_last_update_ms", preferences.appSettings.f));
                        preferences.appSettings = adSettings;
                        preferences.appLastBackgroundTimeMs = preferences.sharedPreferences.getLong("app_last_background_time_ms", preferences.appLastBackgroundTimeMs);
                        preferences.requestInSessionCount = preferences.sharedPreferences.getInt("request_in_session_count", preferences.requestInSessionCount);
                        preferences.firstAdRequestTimeMs = preferences.sharedPreferences.getLong("first_ad_req_time_ms", preferences.firstAdRequestTimeMs);
                        preferences.neverPoolSlots = preferences.sharedPreferences.getStringSet("never_pool_slots", preferences.neverPoolSlots);
                        preferences.displayCutout = preferences.sharedPreferences.getString("display_cutout", preferences.displayCutout);
                        preferences.appMeasurementNpa = preferences.sharedPreferences.getInt("app_measurement_npa", preferences.appMeasurementNpa);
                        preferences.sdAppMeasureNpa = preferences.sharedPreferences.getInt("sd_app_measure_npa", preferences.sdAppMeasureNpa);
                        preferences.sdAppMeasureNpaTimestamp = preferences.sharedPreferences.getLong("sd_app_measure_npa_ts", preferences.sdAppMeasureNpaTimestamp);
                        preferences.inspectorInfo = preferences.sharedPreferences.getString("inspector_info", preferences.inspectorInfo);
                        preferences.linkedDevice = preferences.sharedPreferences.getBoolean("linked_device", preferences.linkedDevice);
                        String prev = preferences.sharedPreferences.getString("linked_ad_unit", preferences.linkedAdUnit);
                        preferences.linkedAdUnit = prev;
                        preferences.inspectorUiStorage = preferences.sharedPreferences.getString("inspector_ui_storage", preferences.inspectorUiStorage);
                        preferences.tcString = preferences.sharedPreferences.getString("IABTCF_TCString", preferences.tcString);
                        preferences.hasConsentForCookies = preferences.sharedPreferences.getInt("gad_has_consent_for_cookies", preferences.hasConsentForCookies);
                        preferences.installReferrerReported = preferences.sharedPreferences.getBoolean("is_install_referrer_reported", preferences.installReferrerReported);
                        // Unlike the other reads, this defaults to "{}" rather than the current
                        // value. Text that fails to parse is logged and leaves the previous JSON
                        // object in place.
                        String raw = preferences.sharedPreferences.getString("native_advanced_settings", "{}");
                        try {
                            preferences.nativeAdvancedSettings = new JSONObject(raw);
                        } catch (JSONException e) {
                            AdLogger.warn("Could not convert native advanced settings to json object", e);
                        }
                        // Runs inside the lock, after every field has been assigned.
                        preferences.onLoaded();
                    }
                } catch (Throwable e) {
                    AppServices.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", e);
                    AdLog.logError("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", e);
                }
                return;
            // Resumes the pending call's continuation with a failed Result that carries the
            // payload throwable.
            case 22:
                Throwable error = (Throwable) this.payload;
                ContinuationSupport.wrap((PendingCall) this.target).resume(kotlin.ResultKt.createFailure(error));
                return;
            // Passes the string target to the listener.
            case 23:
                String result4 = (String) this.target;
                StringListener listener3 = (StringListener) this.payload;
                listener3.onMessage(result4);
                return;
            // Binds the purchase on whichever thread runs this task; when queued from kind 17,
            // that is the billing main handler.
            case 24:
                Purchase2 purchase2 = (Purchase2) this.target;
                PurchaseSink listener4 = (PurchaseSink) this.payload;
                listener4.bind(purchase2);
                return;
            // If the request has no callback, the loaded typeface is dropped.
            case 25:
                FontLoad fontRequest = (FontLoad) this.target;
                Typeface typeface = (Typeface) this.payload;
                FontListener fontCallback = (FontListener) fontRequest.callback;
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            // Hands the payload, which may be any object, to the consumer.
            case 26:
                ResultConsumer consumer = (ResultConsumer) this.target;
                Object value = this.payload;
                consumer.accept(value);
                return;
            // For each registration, the provider's state is read inside the loop, so every
            // registration gets the value current at its turn. It is stored on the registration
            // and then passed to update with the registration's listener. An empty list does
            // nothing.
            case 27:
                ArrayList registrationList = (ArrayList) this.target;
                int size2 = registrationList.size();
                while (i < size2) {
                    Object item = registrationList.get(i);
                    i++;
                    Registration registration = (Registration) item;
                    RegistrationProvider provider = (RegistrationProvider) this.payload;
                    Object state = provider.state;
                    registration.value = state;
                    registration.update(registration.listener, state);
                }
                return;
            // Hands the result event to the dispatcher.
            case 28:
                ResultEvent resultEvent = (ResultEvent) this.target;
                Dispatcher dispatcher = (Dispatcher) this.payload;
                dispatcher.dispatchResult(resultEvent);
                return;
            // Catches every kind not listed above, not only 29, and sends the payload event
            // through the target dispatcher.
            default:
                Event event2 = (Event) this.payload;
                Dispatcher dispatcher2 = (Dispatcher) this.target;
                dispatcher2.dispatchEvent(event2);
                return;
        }
    }

    /**
     * Sets kind to 0, with the event as target and the request as payload, the order case 0 casts.
     */
    public DispatchTask(ClientHolder holder, MessageEventParcelable event, WearableRequest request) {
        this.kind = 0;
        this.target = event;
        this.payload = request;
    }
}
