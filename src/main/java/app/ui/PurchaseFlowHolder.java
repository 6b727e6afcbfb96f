/*
 * Handles product details for a one-time purchase in two modes chosen at construction. Mode 0
 * shows the one-time price in a TextView and wires a View to a MultiActionClickListener with
 * action 4. Any other mode builds billing flow parameters from the product and its offer token and
 * launches the purchase flow on the given activity. It then reports to an AsyncAction: success is
 * posted to the main handler, and failure is called directly.
 */
package app.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.measurement.FlowParams;

import billing.BillingManager;
import billing.TaskRunnable;

import com.pelmetec.watchfaces.R;

import params.ParamsBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import params.UpdateParams;

import playbilling.BillingTask;
import playbilling.ProductParams;
import playbilling.Purchase2;

import sinks.PurchaseSink;

import actions.AsyncAction;

public final class PurchaseFlowHolder extends PurchaseSink {
    public final int mode;

    /**
     * The fields' types depend on mode. In mode 0, activity is the price TextView and callback the
     * clickable View. In other modes, billing is the BillingManager, activity the launching
     * Activity and callback the AsyncAction told of the outcome.
     */
    public final Object billing;
    public final KeyEvent.Callback activity;
    public final Object callback;


    private final void refresh() {
    }

    @Override
    public final void onUnavailable() {
        switch (this.mode) {
            case 0:
                // Mode 0 ignores unavailable details; other modes report them to the AsyncAction
                // as a failure.
                break;
            default:
                ((AsyncAction) this.callback).onFailure();
                break;
        }
    }

    @Override
    public final void bind(Purchase2 purchase) {
        switch (this.mode) {
            case 0:
                if (purchase.oneTimeOffer() != null) {
                    ((TextView) this.activity).setText(purchase.oneTimeOffer().formattedPrice);
                }
                MultiActionClickListener clickListener = new MultiActionClickListener(this, 4, purchase);
                ((View) this.callback).setOnClickListener(clickListener);
                return;
            default:
                AsyncAction task = (AsyncAction) this.callback;
                ParamsBuilder productParamsBuilder = new ParamsBuilder(27, false);
                // value is the product and extra the offer token; without a one-time offer or with
                // a null token, extra stays unset.
                productParamsBuilder.value = purchase;

                if (purchase.oneTimeOffer() != null) {
                    String offerToken = purchase.oneTimeOffer().offerToken;
                    if (offerToken != null) {
                        productParamsBuilder.extra = offerToken;
                    }
                }

                ParamsBuilder flowParamsBuilder = new ParamsBuilder(26, false);
                // The flow builder carries a new UpdateParams as extra and, as value, a mutable
                // one-item list of ProductParams.
                flowParamsBuilder.extra = new UpdateParams();

                if (productParamsBuilder.value == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }

                List productDetailsParamsList = Collections.singletonList(new ProductParams(productParamsBuilder));

                flowParamsBuilder.value = new ArrayList<>(productDetailsParamsList);
                FlowParams params = flowParamsBuilder.build();
                BillingManager billingManager = (BillingManager) this.billing;
                BillingTask billingClient = billingManager.billingClient;
                Activity activity2 = (Activity) this.activity;
                // In Play Billing, response code 0 is OK and 7 is ITEM_ALREADY_OWNED. Code 7 gets
                // the in-progress message and every other failure the generic error, and both call
                // onFailure.
                int responseCode = billingClient.launchBillingFlow(activity2, params).responseCode;
                if (responseCode == 0) {
                    // Success is posted as a TaskRunnable tagged 0 on BillingManager.mainHandler
                    // rather than run here.
                    BillingManager.mainHandler.post(new TaskRunnable(task, 0));
                } else {
                    if (responseCode == 7) {
                        Toast.makeText(activity2.getApplicationContext(), R.string.buy_progress_msg, 1).show();
                    } else {
                        Toast.makeText(activity2.getApplicationContext(), R.string.buy_error_msg, 1).show();
                    }
                    task.onFailure();
                }
                return;
        }
    }

    public PurchaseFlowHolder(Object obj, KeyEvent.Callback callback, Object obj2, int i10) {
        this.mode = i10;
        this.billing = obj;
        this.activity = callback;
        this.callback = obj2;
    }
}
