/*
 * Starts a subscription purchase for the yearly or the monthly plan held by a PriceViewHolder. The
 * product id is queried as type "subs" through the activity's BillingManager. A PurchaseFlow
 * carrying the plan's offer token and a PurchaseQueryTask receives the product.
 */
package app.ui;

import android.view.View;

import billing.BillingManager;

import com.pelmetec.watchfaces.activity.MwfBuyActivity;

import products.ProductDetailsHolder;

public final class BuyClickListener implements View.OnClickListener {
    /**
     * 0 selects the yearly plan and every other value the monthly one; PriceViewHolder passes 0
     * for the yearly button and 1 for the monthly one.
     */
    public final int kind;

    public final PriceViewHolder holder;

    public BuyClickListener(PriceViewHolder priceViewHolder, int i10) {
        this.kind = i10;
        this.holder = priceViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PriceViewHolder priceViewHolder = this.holder;
                MwfBuyActivity mwfBuyActivity = priceViewHolder.activity;
                BillingManager myBillingManager = mwfBuyActivity.billing;
                ProductDetailsHolder productDetailsHolder = priceViewHolder.yearlyDetails;
                // Id and token are read at click time, so they reflect the most recent
                // PriceViewHolder.bind.
                String skuId = (String)productDetailsHolder.productId;
                String str2 = (String)productDetailsHolder.offerToken;

                String skuType = "subs";
                // PurchaseQueryTask kind 1 later stores the yearly product id as the activity's
                // pendingSkuId, which PurchaseCallback compares against to recognise this
                // purchase.
                PurchaseQueryTask purchaseFlow = new PurchaseQueryTask(1, this);

                myBillingManager.queryProduct(skuId, skuType, new PurchaseFlow(myBillingManager, str2, mwfBuyActivity, purchaseFlow, 1));
                return;
            default:
                PriceViewHolder priceViewHolder2 = this.holder;
                MwfBuyActivity mwfBuyActivity2 = priceViewHolder2.activity;
                BillingManager myBillingManager2 = mwfBuyActivity2.billing;
                ProductDetailsHolder productDetailsHolder2 = priceViewHolder2.monthlyDetails;
                String skuId2 = (String)productDetailsHolder2.productId;
                String str3 = (String)productDetailsHolder2.offerToken;
                String skuType2 = "subs";
                // Kind 2 stores the monthly product id as pendingSkuId instead.
                PurchaseQueryTask purchaseFlow2 = new PurchaseQueryTask(2, this);

                myBillingManager2.queryProduct(skuId2, skuType2, new PurchaseFlow(myBillingManager2, str3, mwfBuyActivity2, purchaseFlow2, 1));
                return;
        }
    }
}
