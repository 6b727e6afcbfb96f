// Stand-in for Play Billing's queryPurchasesAsync call (as the app calls it, under a shrunk name): asks the client for owned purchases of one type.
package com.google.android.gms.ads.nonagon.signalgeneration;

import playbilling.BillingTask;
import playbilling.PurchasesListener;

import java.util.concurrent.Callable;

public class c_2 implements Callable<Object> {
    public final BillingTask client;
    public final PurchasesListener listener;
    public final String productType;

    public c_2(BillingTask client, PurchasesListener listener, String productType) {
        this.client = client;
        this.listener = listener;
        this.productType = productType;
    }

    @Override
    public Object call() {
        client.queryPurchases(productType, listener);
        return null;
    }
}
