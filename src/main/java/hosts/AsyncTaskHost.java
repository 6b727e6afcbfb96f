/*
 * Handles two billing outcomes for one BillingManager. kind chooses the path, and payload holds
 * either the waiting action or the purchase; all follow-up work is posted to the manager's main
 * handler.
 */
package hosts;

import billing.BillingManager;
import billing.TaskRunnable;

import actions.AsyncAction;

import app.dispatch.DispatchTask;

import com.android.billingclient.api.Purchase;

import playbilling.BillingResult;
import playbilling.BillingResultListener;

/**
 * Billing results for BillingManager. Kind 12: connection set up; runs the waiting action (ready or
 * failed). Kind 13: acknowledgement of a purchase; on OK its products become owned and the
 * listener hears of each.
 */
public final class AsyncTaskHost implements BillingResultListener {
    public final int kind;
    public final BillingManager manager;
    public final Object payload;

    public AsyncTaskHost(int kind, BillingManager manager, Object payload, boolean unused) {
        this.kind = kind;
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public void onResult(BillingResult result) {
        if (kind == 12) {
            // Cleared whatever the response. The action is then posted with 0 for response code 0
            // and 1 for any other code.
            manager.isConnecting = false;
            BillingManager.mainHandler.post(new TaskRunnable((AsyncAction) payload, result.responseCode == 0 ? 0 : 1));
            return;
        }
        // Any kind other than 12 is taken as an acknowledgement; a non-zero response changes
        // nothing and notifies no one.
        if (result.responseCode != 0) {
            return;
        }
        for (String sku : ((Purchase) payload).a()) {
            // The check keeps a product from being added twice, but the listener below still hears
            // of every product.
            if (!BillingManager.ownedSkus.contains(sku)) {
                BillingManager.ownedSkus.add(sku);
            }
            if (manager.listener != null) {
                BillingManager.mainHandler.post(new DispatchTask(23, manager.listener, sku, false));
            }
        }
    }
}
