/*
 * Singleton that owns the billing client, connects it on demand and turns purchase updates into
 * listener calls posted on the main thread. getInstance builds the client once, with this manager
 * as its purchase-update listener, and queues an initial purchase query; later calls only replace
 * the StringListener. executeWhenConnected gates every request on the connection.
 * onPurchasesUpdated verifies each purchase, records its SKUs in the static ownedSkus list and
 * either notifies or acknowledges. queryProduct sends a ProductQueryTask through the same gate.
 */
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import actions.AsyncAction;

import androidx.emoji2.text.f_2;

import com.android.billingclient.api.Purchase;

import hosts.AsyncTaskHost;

import app.dispatch.DispatchTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.PurchaseQueryTask;

import listeners.StringListener;

import options.TaskOptions;

import org.json.JSONObject;

import playbilling.BillingListenerHolder;
import playbilling.BillingResult;
import playbilling.BillingTask;
import playbilling.ExtendedBillingTask;

import sinks.PurchaseSink;

import app.tasks.TaggedValue;

public final class BillingManager implements BillingListenerHolder {
    /**
     * Set by the first getInstance call and never cleared in this class.
     */
    public static BillingManager instance = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * SKUs from verified, purchased and acknowledged purchases; shared by every caller and only
     * ever added to here.
     */
    public static final ArrayList ownedSkus = new ArrayList();
    public BillingTask billingClient;
    /**
     * Set when a connect starts, so requests made while connecting do not start another connect.
     */
    public boolean isConnecting;
    /**
     * Replaced on every getInstance call; purchase results go to whichever listener was set last.
     */
    public StringListener listener;

    public static BillingManager getInstance(Context context, StringListener stringListener) {
        // Only the first call builds the client; the context passed in later calls is ignored.
        if (instance == null) {
            BillingManager billingManager = new BillingManager();
            instance = billingManager;
            f_2 billingClientBuilder = new f_2(context);
            billingClientBuilder.c = billingManager;
            billingClientBuilder.b = new TaskOptions(3);
            // The checks run in order (context, then listener, then TaskOptions), and each failure
            // throws IllegalArgumentException.
            if (context != null) {
                if (((BillingManager) billingClientBuilder.c) == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                } else if (((TaskOptions) billingClientBuilder.b) == null) {
                    throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
                } else {
                    ((TaskOptions) billingClientBuilder.b).getClass();
                    // The builder's b() chooses the client type: ExtendedBillingTask when true,
                    // BillingTask otherwise; either receives the options, context, this manager
                    // and the builder.
                    billingManager.billingClient = ((BillingManager) billingClientBuilder.c) != null ? billingClientBuilder.b() ? new ExtendedBillingTask((TaskOptions) billingClientBuilder.b, context, (BillingManager) billingClientBuilder.c, billingClientBuilder) : new BillingTask((TaskOptions) billingClientBuilder.b, context, (BillingManager) billingClientBuilder.c, billingClientBuilder) : billingClientBuilder.b() ? new ExtendedBillingTask((TaskOptions) billingClientBuilder.b, context, billingClientBuilder) : new BillingTask((TaskOptions) billingClientBuilder.b, context, billingClientBuilder);
                    // The initial query goes through executeWhenConnected, so it is also what
                    // starts the first connection.
                    instance.executeWhenConnected(new PurchaseQueryTask(5, instance));
                }
            } else {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
        }
        BillingManager billingManager2 = instance;
        billingManager2.listener = stringListener;
        return billingManager2;
    }

    public static boolean isProductOwned(String sku) {
        // Either bundle SKU counts as owning every product: once watch_faces_pro is recorded,
        // isProductOwned("x") is true even if "x" never was.
        ArrayList arrayList = ownedSkus;
        return arrayList.contains("watch_faces_pro") || arrayList.contains("watch_faces_premium") || arrayList.contains(sku);
    }

    public final void executeWhenConnected(AsyncAction asyncAction) {
        // There are three outcomes. When connected, onReady is posted via TaskRunnable mode 0.
        // When not connected and idle, a connect starts with this action handed to AsyncTaskHost.
        // When a connect is already running, onPending is called at once.
        if (!this.billingClient.isConnected()) {
            if (!this.isConnecting) {
                this.isConnecting = true;
                this.billingClient.connect(new AsyncTaskHost(12, this, asyncAction, false));
                return;
            }
            // The action is not stored here, so it is not run when the pending connection
            // completes.
            asyncAction.onPending();
            return;
        }
        mainHandler.post(new TaskRunnable(asyncAction, 0));
    }

    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        // A non-zero code or a null list counts as failure: code 1 posts ActionRunnable mode 1,
        // any other code posts mode 2, and no purchase is examined.
        int responseCode = billingResult.responseCode;
        Handler handler = mainHandler;
        if (responseCode != 0 || list == null) {
            if (responseCode == 1) {
                StringListener currentListener = this.listener;
                // getClass throws NullPointerException when no listener is set, before anything is
                // posted.
                currentListener.getClass();
                handler.post(new ActionRunnable(currentListener, 1));
                return;
            }
            StringListener currentListener = this.listener;
            currentListener.getClass();
            handler.post(new ActionRunnable(currentListener, 2));
            return;
        }
        Iterator purchaseIterator = list.iterator();
        while (purchaseIterator.hasNext()) {
            Purchase purchase = (Purchase) purchaseIterator.next();
            // The signed JSON and its signature are checked against the embedded key; an
            // IOException from the check leaves verified false and is reported like a failed
            // check.
            String signedData = purchase.a;
            JSONObject jSONObject = purchase.c;
            String signature = purchase.b;
            boolean verified = false;
            try {
                verified = com.bumptech.glide.d_2.m("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
            } catch (IOException ignored) {
            }
            if (verified) {
                int purchaseState = jSONObject.optInt("purchaseState", 1);
                int failureMode = 2;
                // 1 = purchased, 2 = pending
                int state = purchaseState != 4 ? 1 : 2;
                // A pending purchase posts mode 2 through failureMode and is neither recorded nor
                // acknowledged.
                if (state == 1) {
                    // A missing acknowledged field defaults to true, so such a purchase is granted
                    // at once.
                    boolean acknowledged = jSONObject.optBoolean("acknowledged", true);
                    if (acknowledged) {
                        // Every SKU is recorded before any notification is posted, so a listener
                        // that calls isProductOwned sees the whole purchase.
                        Iterator skuIterator = purchase.a().iterator();
                        while (skuIterator.hasNext()) {
                            String sku = (String) skuIterator.next();
                            ArrayList arrayList = ownedSkus;
                            // The contains check keeps each SKU once when the same purchase is
                            // reported again.
                            if (!arrayList.contains(sku)) {
                                arrayList.add(sku);
                            }
                        }
                        Iterator notifyIterator = purchase.a().iterator();
                        while (notifyIterator.hasNext()) {
                            String sku = (String) notifyIterator.next();
                            StringListener currentListener = this.listener;
                            currentListener.getClass();
                            // Each SKU gets its own DispatchTask mode 23 post carrying the SKU
                            // string.
                            handler.post(new DispatchTask(23, currentListener, sku, false));
                        }
                    } else {
                        // The token field is preferred and purchaseToken is the fallback.
                        String purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (purchaseToken != null) {
                            TaggedValue taggedValue = new TaggedValue();
                            taggedValue.text = purchaseToken;
                            // The acknowledgement runs asynchronously with AsyncTaskHost mode 13
                            // holding this manager and the purchase; no SKU is recorded on this
                            // pass.
                            this.billingClient.acknowledge(taggedValue, new AsyncTaskHost(13, this, purchase, false));
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    }
                } else {
                    StringListener currentListener = this.listener;
                    currentListener.getClass();
                    handler.post(new ActionRunnable(currentListener, failureMode));
                }
            } else {
                // A purchase that fails verification posts mode 2, and the loop goes on to the
                // next purchase.
                StringListener currentListener = this.listener;
                currentListener.getClass();
                handler.post(new ActionRunnable(currentListener, 2));
            }
        }
    }

    public final void queryProduct(String productId, String productType, PurchaseSink purchaseSink) {
        // A blank id reports unavailable at once, without touching the connection.
        if (com.bumptech.glide.c_2.isBlank(productId)) {
            purchaseSink.onUnavailable();
        } else {
            executeWhenConnected(new ProductQueryTask(this, productId, productType, purchaseSink));
        }
    }
}
