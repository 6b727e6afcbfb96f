package callbacks;

import billing.BillingManager;
import billing.ProductQueryTask;

import app.dispatch.DispatchTask;

import java.util.List;

import playbilling.BillingResult;
import playbilling.ProductDetailsListener;
import playbilling.Purchase2;

/**
 * Product details for one ProductQueryTask (kind 4): the product whose id was asked for goes to the
 * task's sink on the main thread; no such product, or an error, makes it unavailable.
 */
public final class ProductQueryCallback implements ProductDetailsListener {
    public final int kind;
    public final ProductQueryTask task;

    public ProductQueryCallback(int kind, ProductQueryTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onProductDetails(BillingResult result, List<Purchase2> products) {
        if (result.responseCode == 0 && products != null) {
            for (Purchase2 product : products) {
                if (task.productId.equals(product.productId)) {
                    BillingManager.mainHandler.post(new DispatchTask(24, task.purchaseSink, product, false));
                    return;
                }
            }
        }
        BillingManager.mainHandler.post(task.purchaseSink::onUnavailable);
    }
}
