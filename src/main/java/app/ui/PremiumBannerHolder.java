/*
 * Fills the premium offer banner on the face list screen once product details arrive. The one-time
 * price goes into the title view. The click target is wired to a MultiActionClickListener with
 * action 3 and this product, and premium_lt_container inside the container is handed to fadeIn.
 * When details are unavailable nothing changes.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FaceListActivity;

import playbilling.Purchase2;

import sinks.PurchaseSink;

import dialogs.PopupDialog;

public final class PremiumBannerHolder extends PurchaseSink {
    public final PopupDialog dialog;
    public final View clickTarget;
    public final View container;
    public final FaceListActivity activity;
    public final TextView titleView;

    public PremiumBannerHolder(FaceListActivity faceListActivity, TextView textView, View view, PopupDialog dialog, View view2) {
        this.activity = faceListActivity;
        this.titleView = textView;
        this.clickTarget = view;
        this.dialog = dialog;
        this.container = view2;
    }

    @Override
    public final void onUnavailable() {
    }

    @Override
    public final void bind(Purchase2 purchase) {
        // Without a one-time offer the title keeps its previous text, but the listener and the
        // banner are still set up.
        if (purchase.oneTimeOffer() != null) {
            String str = purchase.oneTimeOffer().formattedPrice;
            this.titleView.setText(str);
        }
        MultiActionClickListener clickListener = new MultiActionClickListener(this, 3, purchase);
        this.clickTarget.setOnClickListener(clickListener);
        View findViewById = this.container.findViewById(R.id.premium_lt_container);
        com.bumptech.glide.c_2.fadeIn(findViewById);
    }
}
