// Stand-in for Play Billing's BillingClientImpl (as the app calls it): connects at once, lists the products of its
// product list with their prices, launches no payment screen (the user never pays), owns only what a test records.
package playbilling;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.measurement.FlowParams;

import queries.ProductQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingTask {
    /** The store's products. */
    public static final ArrayList<Purchase2> products = new ArrayList<>(Arrays.asList(
            new Purchase2("watch_faces_plus", "inapp", "Watch Faces Plus", "Watch Faces Plus (Watch Faces)", "All legacy faces, no ads",
                    new Purchase2.OneTimeOffer("$1.99", 1990000L, "plus-offer"), null),
            new Purchase2("watch_faces_pro", "inapp", "Lifetime", "Lifetime (Watch Faces)", "Every face, for good",
                    new Purchase2.OneTimeOffer("$29.99", 29990000L, "pro-offer"), null),
            new Purchase2("watch_faces_premium", "subs", "Premium", "Premium (Watch Faces)", "Every face while subscribed", null,
                    new ArrayList<>(Arrays.asList(
                            new SubscriptionOffer("premium-monthly", "premium-monthly-offer",
                                    new PricingPhases(new ArrayList<>(Arrays.asList(new PricingPhase("$2.99", 2990000L))))),
                            new SubscriptionOffer("premium-yearly", "premium-yearly-offer",
                                    new PricingPhases(new ArrayList<>(Arrays.asList(new PricingPhase("$19.99", 19990000L))))))))));
    /** Purchases by product type; only a test's own call records one. */
    public static final ArrayList<Object> inappPurchases = new ArrayList<>();
    public static final ArrayList<Object> subsPurchases = new ArrayList<>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final Context context;
    public final BillingListenerHolder listener;
    /** The purchase-update broadcaster: hands purchase updates to {@code listener}. */
    public final Broadcasts broadcastManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    public int state;

    public BillingTask(Object options, Context context, BillingListenerHolder listener, Object builder) {
        this.context = context;
        this.listener = listener;
        this.broadcastManager = new Broadcasts(listener);
    }

    public static final class Broadcasts {
        public final BillingListenerHolder listener;

        public Broadcasts(BillingListenerHolder listener) {
            this.listener = listener;
        }
    }

    public BillingTask(Object options, Context context, Object builder) {
        this(options, context, null, builder);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Connects at once and posts OK on the main thread; Play Billing first binds to the Play Store
     * service and reports the result of that bind.
     */
    public void connect(BillingResultListener stateListener) {
        connected = true;
        state = 2;
        handler.post(() -> stateListener.onResult(BillingResponses.OK));
    }

    public void disconnect() {
        connected = false;
        state = 3;
    }

    /**
     * Posts OK without checking the connection or the purchase; Play Billing answers a client that
     * is not connected with code -1.
     */
    public void acknowledge(Object params, BillingResultListener ackListener) {
        handler.post(() -> ackListener.onResult(BillingResponses.OK));
    }

    /** Answers the asked products that the store lists; a per-face product `watch_face_<id>` is always on sale. */
    public void queryProducts(Object query, ProductDetailsListener detailsListener) {
        ArrayList<Purchase2> list = new ArrayList<>();
        List<?> asked = query instanceof ProductQuery ? ((ProductQuery) query).products : null;
        // Details come from the fixed list, not the Play Store, and are answered even when not
        // connected.
        if (asked == null) {
            list.addAll(products);
        } else {
            for (Object o : asked) {
                ProductEntry entry = (ProductEntry) o;
                Purchase2 found = null;
                for (Purchase2 p : products) {
                    if (p.productId.equals(entry.productId)) found = p;
                }
                if (found == null && entry.productId != null && entry.productId.startsWith("watch_face_")) {
                    found = new Purchase2(entry.productId, "inapp", "Watch face", "Watch face (Watch Faces)", "One face",
                            new Purchase2.OneTimeOffer("$0.99", 990000L, entry.productId + "-offer"), null);
                }
                if (found != null) list.add(found);
            }
        }
        handler.post(() -> detailsListener.onProductDetails(BillingResponses.OK, list));
    }

    public void queryPurchases(String productType, PurchasesListener purchasesListener) {
        // Answers a copy of the recorded purchases, so a listener cannot change the store's lists;
        // Play Billing asks the Play Store instead.
        ArrayList<Object> list = new ArrayList<>("subs".equals(productType) ? subsPurchases : inappPurchases);
        handler.post(() -> purchasesListener.onPurchasesResult(BillingResponses.OK, list));
    }

    /** Opens the payment screen; here the user leaves it without paying. */
    public BillingResult launchBillingFlow(Activity activity, FlowParams params) {
        if (!connected) return new BillingResult(-1);
        Log.i("Billing", "billing flow for " + params.productParams.size() + " product(s): not paid");
        // No purchase is ever recorded here, so later purchase queries stay unchanged.
        if (listener != null) handler.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
        return BillingResponses.OK;
    }

    public static Future submitAsync(Callable callable, long timeoutMs, Runnable onTimeout, Handler timeoutHandler, java.util.concurrent.Executor callExecutor) {
        Future future = executor.submit(callable);
        if (onTimeout != null && timeoutHandler != null) {
            timeoutHandler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, timeoutMs);
        }
        return future;
    }

    public Handler getHandler() {
        return handler;
    }

    public java.util.concurrent.Executor getExecutor() {
        return executor;
    }

    public BillingResult serviceTimeoutResult() {
        return BillingResponses.SERVICE_TIMEOUT;
    }

    public void logFailure(Object reason, int code, BillingResult result) {
        Log.w("Billing", reason + " (" + code + "): " + result.responseCode);
    }

    public void logFailure(Object reason, BillingResult result) {
        Log.w("Billing", reason + ": " + result.responseCode);
    }

    public void setState(int state) {
        this.state = state;
    }
}
