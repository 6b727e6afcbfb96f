/*
 * Connection-gated action that asks the billing client for details of one product.
 * BillingManager.queryProduct sends it through executeWhenConnected. Once connected, onReady
 * builds a one-entry product list, validates it and passes it to queryProducts with a
 * ProductQueryCallback that holds this task. onFailure only tells the PurchaseSink that the
 * product is unavailable.
 */
package billing;

import actions.AsyncAction;

import callbacks.ProductQueryCallback;

import com.google.android.gms.internal.play_billing.zzbw;

import app.dispatch2.TaskDispatcher;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import playbilling.BillingTask;
import playbilling.ProductEntry;

import products.ProductSpec;

import queries.ProductQuery;

import sinks.PurchaseSink;

public final class ProductQueryTask extends AsyncAction {
    public final BillingManager billingClient;
    public final PurchaseSink purchaseSink;
    public final String productId;
    /**
     * Used as the product type; BillingManager passes its productType argument here.
     */
    public final String serializedDocId;

    public ProductQueryTask(BillingManager billingManager, String productId, String serializedDocId, PurchaseSink purchaseSink) {
        this.billingClient = billingManager;
        this.productId = productId;
        this.serializedDocId = serializedDocId;
        this.purchaseSink = purchaseSink;
    }

    @Override
    public final void onFailure() {
        this.purchaseSink.onUnavailable();
    }

    @Override
    public final void onReady() {
        ArrayList arrayList = new ArrayList();
        String id = this.productId;
        String docId = this.serializedDocId;
        ProductSpec productSpec = new ProductSpec(1);
        productSpec.productId = id;
        productSpec.productType = docId;
        // These checks throw from onReady instead of reporting to the sink, so a null id or a
        // first_party type raises an exception on the thread running the task.
        if ("first_party".equals(docId)) {
            throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
        } else if (productSpec.productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        } else {
            arrayList.add(new ProductEntry(productSpec));
            TaskDispatcher taskDispatcher = new TaskDispatcher(27);
            // Exactly one entry was added, so the empty-list and mixed-type checks below always
            // pass here.
            if (!arrayList.isEmpty()) {
                HashSet hashSet = new HashSet();
                Iterator entryIterator = arrayList.iterator();
                while (entryIterator.hasNext()) {
                    ProductEntry entry = (ProductEntry) entryIterator.next();
                    // play_pass_subs entries are left out of the type set, so they may sit
                    // alongside one other product type.
                    if (!"play_pass_subs".equals(entry.productType)) {
                        hashSet.add(entry.productType);
                    }
                }
                if (hashSet.size() <= 1) {
                    // The list is converted with zzbw.j and stored on the dispatcher, from which
                    // ProductQuery takes its products.
                    taskDispatcher.productList = zzbw.j(arrayList);
                    BillingTask billingTask = this.billingClient.billingClient;
                    if (((zzbw) taskDispatcher.productList) != null) {
                        ProductQuery productQuery = new ProductQuery();
                        productQuery.products = (zzbw) taskDispatcher.productList;
                        // Results come back through ProductQueryCallback mode 4, which holds this
                        // task.
                        billingTask.queryProducts(productQuery, new ProductQueryCallback(4, this));
                        return;
                    }
                    throw new IllegalArgumentException("Product list must be set to a non empty list.");
                }
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
    }
}
