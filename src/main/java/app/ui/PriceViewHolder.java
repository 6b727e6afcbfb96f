/*
 * Turns a subscription product's offers into the buy screen's two price rows. bind copies the
 * product id, offer token, formatted price and price in micros from the premium-monthly and
 * premium-yearly base plans into two ProductDetailsHolder objects. It then shows both prices and a
 * savings label. Each button is wired to a BuyClickListener that reads the same holders at click
 * time.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.pelmetec.watchfaces.activity.MwfBuyActivity;

import java.util.ArrayList;

import playbilling.PricingPhase;
import playbilling.PricingPhases;
import playbilling.Purchase2;
import playbilling.SubscriptionOffer;

import products.ProductDetailsHolder;

import sinks.PurchaseSink;

public final class PriceViewHolder extends PurchaseSink {
    /**
     * Both holders are created here and filled only by bind; a click before bind reads holders
     * that bind has not filled.
     */
    public final ProductDetailsHolder monthlyDetails;
    public final ProductDetailsHolder yearlyDetails;
    public final TextView savingsText;
    public final TextView yearlyPriceText;
    public final View yearlyButton;
    public final TextView monthlyPriceText;
    public final View monthlyButton;
    public final MwfBuyActivity activity;

    public PriceViewHolder(MwfBuyActivity mwfBuyActivity, TextView textView, TextView textView2, View view, TextView textView3, View view2) {
        this.activity = mwfBuyActivity;
        this.savingsText = textView;
        this.yearlyPriceText = textView2;
        this.yearlyButton = view;
        this.monthlyPriceText = textView3;
        this.monthlyButton = view2;
        this.monthlyDetails = new ProductDetailsHolder();
        this.yearlyDetails = new ProductDetailsHolder();
    }

    @Override
    public final void onUnavailable() {
    }

    @Override
    public final void bind(Purchase2 purchase) {
        ArrayList<SubscriptionOffer> arrayList = purchase.subscriptionOffers;
        String str = purchase.productId;
        ProductDetailsHolder productDetailsHolder = this.yearlyDetails;
        ProductDetailsHolder productDetailsHolder2 = this.monthlyDetails;

        // Picks the monthly and yearly plans by their base plan id
        if (arrayList != null) {
            for (SubscriptionOffer offer : arrayList) {
                PricingPhases pricingPhases = offer.pricingPhases;
                String str2 = offer.offerToken;
                String planId = offer.basePlanId;
                ArrayList<PricingPhase> phaseList = pricingPhases.list;
                // For a matching plan the first pricing phase is taken and the break leaves the
                // phase loop. Offers with other base plan ids touch neither holder, and when
                // several offers share a plan id the last one wins.
                for (PricingPhase phase : phaseList) {
                    if ("premium-monthly".equals(planId)) {
                        productDetailsHolder2.productId = str;
                        productDetailsHolder2.offerToken = str2;
                        productDetailsHolder2.formattedPrice = phase.formattedPrice;
                        productDetailsHolder2.priceMicros = phase.priceMicros;
                        break;
                    } else if ("premium-yearly".equals(planId)) {
                        productDetailsHolder.productId = str;
                        productDetailsHolder.offerToken = str2;
                        productDetailsHolder.formattedPrice = phase.formattedPrice;
                        productDetailsHolder.priceMicros = phase.priceMicros;
                        break;
                    }
                }
            }
        }
        // Yearly saving against twelve monthly payments, in percent
        long j = productDetailsHolder2.priceMicros * 12;
        int i2 = (int) (((j - productDetailsHolder.priceMicros) * 100) / j);
        // Below 10 percent savingsText keeps its previous text; otherwise it reads, for example,
        // "per year • 44% off".
        if (i2 >= 10) {
            this.savingsText.setText("per year \u2022 " + i2 + "% off");
        }
        this.yearlyPriceText.setText((String) productDetailsHolder.formattedPrice);
        // Kind 0 buys the yearly plan and kind 1 the monthly one.
        BuyClickListener clickListener = new BuyClickListener(this, 0);
        this.yearlyButton.setOnClickListener(clickListener);
        this.monthlyPriceText.setText((String) productDetailsHolder2.formattedPrice);
        BuyClickListener clickListener2 = new BuyClickListener(this, 1);
        this.monthlyButton.setOnClickListener(clickListener2);
    }
}
