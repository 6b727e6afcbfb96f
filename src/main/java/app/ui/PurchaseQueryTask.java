/*
 * Reacts to the stages of a purchase request for several callers, chosen by kind. On onReady,
 * kinds 0 to 4 store the id of the product being bought on the activity that started it, so
 * PurchaseCallback can recognise the later update. Any other kind asks the billing client for
 * in-app and then subscription purchases, each with a 30-second timeout. onPending does nothing
 * for any kind.
 */
package app.ui;

import app.dispatch.DispatchTask;

import billing.BillingManager;

import callbacks.ResultCallback;

import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;

import handlers.IndexedCallback;

import java.util.concurrent.Future;

import playbilling.BillingResult;
import playbilling.BillingTask;
import playbilling.Purchase2;
import playbilling.PurchasesListener;

import products.ProductDetailsHolder;

import actions.AsyncAction;

public final class PurchaseQueryTask extends AsyncAction {
    public final int kind;
    /**
     * Its type follows kind: MultiActionClickListener for 0, 3 and 4, BuyClickListener for 1 and
     * 2, and BillingManager for the rest. A mismatch fails on the cast.
     */
    public final Object target;

    public PurchaseQueryTask(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onPending() {
        int i = this.kind;
    }

    @Override
    public final void onReady() {
        switch (this.kind) {
            case 0:
                MultiActionClickListener clickListener = (MultiActionClickListener) this.target;
                ((PremiumBannerHolder) clickListener.target).activity.pendingTag = ((Purchase2) clickListener.payload).productId;
                return;
            case 1:
                PriceViewHolder holder = ((BuyClickListener) this.target).holder;
                // Kinds 1 and 2 come from the yearly and monthly buy buttons; PurchaseCallback
                // matches this id before finishing the buy screen.
                holder.activity.pendingSkuId = (String) holder.yearlyDetails.productId;
                return;
            case 2:
                PriceViewHolder holder2 = ((BuyClickListener) this.target).holder;
                holder2.activity.pendingSkuId = (String) holder2.monthlyDetails.productId;
                return;
            case 3:
                MultiActionClickListener clickListener2 = (MultiActionClickListener) this.target;
                ((MwfBuyActivity) ((PurchaseFlowHolder) clickListener2.target).billing).pendingSkuId = ((Purchase2) clickListener2.payload).productId;
                return;
            case 4:
                MultiActionClickListener clickListener3 = (MultiActionClickListener) this.target;
                ((MwfBuyActivity) ((PurchaseFlow) clickListener3.target).target).pendingSkuId = (String) ((ProductDetailsHolder) clickListener3.payload).productId;
                return;
            default:
                BillingTask billingTask = ((BillingManager) this.target).billingClient;
                PurchasesListener listener = new ResultCallback(this);
                // The in-app query goes through submitAsync with a 30000 ms timeout. A
                // DispatchTask tagged 18 on the same listener, the client's handler and its
                // executor are passed along.
                Future future = BillingTask.submitAsync(new com.google.android.gms.ads.nonagon.signalgeneration.c_2(billingTask, listener, "inapp"), 30000L, new DispatchTask(billingTask, 18, listener), billingTask.getHandler(), billingTask.getExecutor());
                zzjd missingResult = zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC;
                // A null future means the query was not started. MISSING_RESULT_FROM_EXECUTE_ASYNC
                // is logged with code 9, and the listener gets the client's service-timeout result
                // and zzbw.k() directly.
                if (future == null) {
                    BillingResult result = billingTask.serviceTimeoutResult();
                    billingTask.logFailure(missingResult, 9, result);
                    listener.onPurchasesResult(result, zzbw.k());
                }
                // The subscription query runs next whatever happened to the in-app one, and
                // reports to an IndexedCallback tagged 29 instead of a ResultCallback.
                BillingTask billingTask2 = ((BillingManager) this.target).billingClient;
                PurchasesListener listener2 = new IndexedCallback(29, this);
                if (BillingTask.submitAsync(new com.google.android.gms.ads.nonagon.signalgeneration.c_2(billingTask2, listener2, "subs"), 30000L, new DispatchTask(billingTask2, 18, listener2), billingTask2.getHandler(), billingTask2.getExecutor()) == null) {
                    BillingResult result2 = billingTask2.serviceTimeoutResult();
                    billingTask2.logFailure(missingResult, 9, result2);
                    listener2.onPurchasesResult(result2, zzbw.k());
                    return;
                }
                return;
        }
    }

    private final void releaseResources() {
    }

    private final void clearCache() {
    }

    private final void notifyChanged() {
    }

    private final void dismissDialog() {
    }

    private final void cancelPending() {
    }

    private final void resetState() {
    }
}
