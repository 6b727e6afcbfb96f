/*
 * Shows the purchase options for one watch face, passed in the launching intent as a serialized
 * MwfData under "mwfData". onCreate slides the screen in, binds the shared SessionHelper and gets
 * a BillingManager that has purchaseListener attached. onStart then calls setupPlans, which asks
 * billing for three products: the "watch_faces_premium" subscription, the "watch_faces_pro"
 * one-time item, and the face's own SKU. Each query gets a holder object that fills its own views.
 * finishActivity closes the screen with a slide-down, and the static showLoadError resets the
 * preview controls after an error.
 */
package com.pelmetec.watchfaces.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.data.MwfData;

import app.ui.ApplyPreviewClickListener;
import app.ui.BaseWatchActivity;
import app.ui.NoOpCallback;
import app.ui.PriceViewHolder;
import app.ui.PurchaseCallback;
import app.ui.PurchaseFlow;
import app.ui.PurchaseFlowHolder;

import billing.BillingManager;

import session.SessionHelper;
import session.SessionProvider;

public class MwfBuyActivity extends BaseWatchActivity {

    /**
     * Shared SessionHelper, taken from SessionProvider.instance in onCreate after init(context)
     * has run.
     */
    public SessionHelper purchaseStore;
    /**
     * Built together with the activity so that it already exists when onCreate passes it to
     * BillingManager.getInstance as the listener.
     */
    public final PurchaseCallback purchaseListener = new PurchaseCallback(this, 1);
    public BillingManager billing;
    public String pendingSkuId;
    public static final int INITIAL_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This is called before super.onCreate, so the screen enters sliding up from the bottom.
        // finishActivity mirrors it with move_out_to_bottom.
        overridePendingTransition(R.anim.move_in_from_bottom, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mwf_buy_activity);

        // SessionProvider.instance is only read after init(context) has been called here.
        SessionProvider.init(context);
        purchaseStore = SessionProvider.instance;

        billing = BillingManager.getInstance(context, purchaseListener);

        View loadingView = findViewById(R.id.loading_lt);
        View noInternetView = findViewById(R.id.no_internet_view);

        // When c_2.isOnline returns false, the loading view is hidden and the no-internet view is
        // faded in. onStart still calls setupPlans afterwards, so the billing queries are sent
        // either way.
        if (!c_2.isOnline(context)) {
            loadingView.setVisibility(View.GONE);
            c_2.fadeIn(noInternetView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        syncClient.send("/reset_watch_face", null, new NoOpCallback(6));
    }

    @Override
    public final void onStart() {
        super.onStart();
        setupPlans();
    }

    /**
     * If the MwfData extra is missing, the screen closes before any query or binding happens. This
     * runs on every onStart, so coming back to the screen sends all three product queries again.
     */
    public final void setupPlans() {
        MwfData mwfData = (MwfData) getIntent().getSerializableExtra("mwfData");
        if (mwfData == null) {
            finishActivity(null);
            return;
        }

        View monthlyBtn = findViewById(R.id.month_subs_btn);
        TextView monthlyPriceTextView = findViewById(R.id.month_price_tv);
        View yearlyBtn = findViewById(R.id.year_subs_btn);
        TextView yearlyPriceTextView = findViewById(R.id.year_price_tv);
        TextView yearlyNameView = findViewById(R.id.year_details_tv);
        // One PriceViewHolder gets both the yearly and the monthly views, so the result of this
        // single "subs" product fills both plans.
        billing.queryProduct(
                "watch_faces_premium",
                "subs",
                new PriceViewHolder(this,
                        yearlyNameView, yearlyPriceTextView, yearlyBtn, monthlyPriceTextView, monthlyBtn));

        View lifetimeBtn = findViewById(R.id.lifetime_btn);
        TextView lifetimePriceTextView = findViewById(R.id.lifetime_price_tv);
        // The lifetime plan is a one-time "inapp" product. Its price text and button go to
        // PurchaseFlowHolder.
        billing.queryProduct(
                "watch_faces_pro",
                "inapp",
                new PurchaseFlowHolder(this,
                        lifetimePriceTextView, lifetimeBtn, 0));


        View previewBtn = findViewById(R.id.preview_btn);
        View previewPB = findViewById(R.id.preview_progress);
        TextView previewTextView = findViewById(R.id.preview_tv);
        // When offline, this pass sets no click listener on the preview button and only shows a
        // long toast.
        if (!c_2.isOnline(context)) {
            Toast.makeText(context, R.string.no_internet_msg, Toast.LENGTH_LONG).show();
        } else {
            previewBtn.setOnClickListener(
                    new ApplyPreviewClickListener(this, previewPB, previewTextView, mwfData, previewBtn));
        }

        String skuId = mwfData.getSkuId();

        TextView titleView = findViewById(R.id.face_buy_title);
        TextView detailsView = findViewById(R.id.face_buy_desc);
        MaterialButton buyBtn = findViewById(R.id.face_buy_btn);

        // The face's own SKU from MwfData is also queried as "inapp". PurchaseFlow fills the
        // title, the description and the buy button.
        billing.queryProduct(skuId, "inapp",
                new PurchaseFlow(this, titleView, detailsView, buyBtn, 0));

    }

    /**
     * Takes a View so it can act as a click handler; setupPlans calls it with null. The exit
     * animation is set after finish.
     */
    @Override
    public void finishActivity(View v) {
        finish();
        overridePendingTransition(0, R.anim.move_out_to_bottom);
    }

    /**
     * Static helper that hides the preview progress, restores the preview button label and shows a
     * long error toast using the activity's context.
     */
    public static void showLoadError(MwfBuyActivity activity, TextView previewTv, View previewPb) {
        previewPb.setVisibility(View.GONE);
        previewTv.setText(R.string.preview_watch_label);
        Toast.makeText(activity.context, R.string.error_msg, Toast.LENGTH_LONG).show();
    }

}
