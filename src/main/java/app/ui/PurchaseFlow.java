/*
 * Receives loaded product details and acts on them in one of two modes. Mode 0 fills a
 * MwfBuyActivity's buy screen: title, description and price go into the given views, and the
 * button gets a click listener carrying the product. A remote config option then picks which
 * purchase layouts show, before the loading layout hides and the buy layout fades in. The other
 * mode builds billing flow parameters from the product and a passed offer token. It launches the
 * flow through a BillingManager's client and reports the outcome to an AsyncAction. What the
 * generic fields hold depends on the mode.
 */
package app.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import billing.BillingManager;
import billing.TaskRunnable;
import sinks.PurchaseSink;
import com.google.android.material.button.MaterialButton;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.MwfBuyActivity;
import data.ConfigCache;
import data.ParameterHandler;
import products.ProductDetailsHolder;
import app.measurement.FlowParams;
import params.ParamsBuilder;
import playbilling.Purchase2;
import playbilling.ProductParams;
import prefs.PrefDefaults;
import actions.AsyncAction;
import remoteconfig.RemoteConfig;
import params.UpdateParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PurchaseFlow extends PurchaseSink {
    public final int mode;
    /**
     * Mode 0: the MwfBuyActivity; other mode: the BillingManager whose client launches the flow.
     */
    public final Object target;
    /**
     * Mode 0: the title TextView; other mode: the offer token string.
     */
    public final Object first;
    /**
     * Mode 0: the description TextView; other mode: the Activity the flow is launched from.
     */
    public final KeyEvent.Callback second;
    /**
     * Mode 0: the buy MaterialButton; other mode: the AsyncAction told of the result.
     */
    public final Object holder;

    public PurchaseFlow(Object target, Object first, KeyEvent.Callback second,
                        Object holder, int mode) {
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.holder = holder;
    }

    private void release() {
    }

    @Override
    public void bind(Purchase2 productDetails) {
        switch (mode) {
            case 0: {
                MaterialButton holderSetupCallback = (MaterialButton) holder;
                MwfBuyActivity activity = (MwfBuyActivity) target;
                // Declared outside the try so the view updates below still use whatever fields
                // were filled before an exception.
                ProductDetailsHolder holder = null;
                try {
                    holder = new ProductDetailsHolder();
                    holder.title = productDetails.name;
                    holder.productId = productDetails.productId;
                    if (productDetails.oneTimeOffer() != null) {
                        holder.price = productDetails.oneTimeOffer().formattedPrice;
                    }
                    holder.description = productDetails.description;
                    BillingManager.isProductOwned((String) holder.productId);
                    if (com.bumptech.glide.c_2.isBlank((String) holder.title)) {
                        // Fall back to the store title without its trailing "(...)" part
                        String fullTitle = productDetails.title;
                        // Example: a store title "Pro Pack (App)" becomes "Pro Pack". Without a
                        // "(", lastIndexOf gives -1 and substring throws, and the catch leaves the
                        // title blank.
                        holder.title = fullTitle.substring(0, fullTitle.lastIndexOf("(")).trim();
                    }
                } catch (Exception ignored) {
                }
                ((TextView) first).setText((String) holder.title);
                ((TextView) second).setText((String) holder.description);
                // Without a one-time offer the price stays null and the button keeps its layout
                // text.
                if (holder.price != null) holderSetupCallback.setText((String) holder.price);
                holderSetupCallback.setOnClickListener(
                        new MultiActionClickListener(this, 5, holder));
                final View buyLt = activity.findViewById(R.id.buy_lt);
                final View loadingLt = activity.findViewById(R.id.loading_lt);
                final View subsLt = activity.findViewById(R.id.subs_lt);
                final View yearSubsBtn = activity.findViewById(R.id.year_subs_btn);
                final TextView yearPriceTv = activity.findViewById(R.id.year_price_tv);
                final TextView yearDetailsTv = activity.findViewById(R.id.year_details_tv);
                final View lifetimeBtn = activity.findViewById(R.id.lifetime_btn);

                int defaultValue = PrefDefaults.DEFAULT_VALUE;
                // Active config value first, then the default config, else an empty string
                ParameterHandler parameterHandler = RemoteConfig.getInstance().parameterHandler;
                ConfigCache activeCache = parameterHandler.activeCache;
                // A value found in the active cache is also reported to the handler's listeners
                // along with that cache's container. The default cache is only consulted when the
                // active one has none.
                String buyOption = ParameterHandler.getStringFromCache(activeCache, "premium_buy_option");
                if (buyOption != null) {
                    parameterHandler.notifyListeners("premium_buy_option", activeCache.getContainer());
                } else {
                    buyOption = ParameterHandler.getStringFromCache(parameterHandler.defaultCache, "premium_buy_option");
                    if (buyOption == null) {
                        ParameterHandler.logMissingValue("premium_buy_option", "String");
                        // An empty option matches no case below, so neither the subscription nor
                        // the lifetime layout becomes visible.
                        buyOption = "";
                    }
                }
                switch (buyOption) {
                    case "subs":
                        subsLt.setVisibility(View.VISIBLE);
                        // Under "subs" only the yearly option is styled as selected: its two texts
                        // turn whitish gray and its button gets the rounded background.
                        int selectedColor = activity.getColor(R.color.whitish_gray);
                        yearPriceTv.setTextColor(selectedColor);
                        yearDetailsTv.setTextColor(selectedColor);
                        yearSubsBtn.setBackgroundResource(R.drawable.rounded_corners);
                        break;
                    case "both":
                        subsLt.setVisibility(View.VISIBLE);
                        lifetimeBtn.setVisibility(View.VISIBLE);
                        break;
                    case "lifetime":
                        lifetimeBtn.setVisibility(View.VISIBLE);
                        break;
                }
                // These two steps run for every option, including unknown or empty ones.
                loadingLt.setVisibility(View.GONE);
                com.bumptech.glide.c_2.fadeIn(buyLt);
                break;
            }
            default: {
                AsyncAction v36PurchaseCallback = (AsyncAction) holder;
                Activity activity = (Activity) second;
                // This builder collects the per-product parameters: the product details as value
                // and the offer token as extra.
                ParamsBuilder productDetailsParamsBuilder =
                        new ParamsBuilder(27, false);
                productDetailsParamsBuilder.value = productDetails;
                if (productDetails.oneTimeOffer() != null) {
                    String offerIdToken = productDetails.oneTimeOffer().offerToken;
                    // The offer's own token is set first, but the passed token below always
                    // replaces it when the flow goes ahead.
                    if (offerIdToken != null) {
                        productDetailsParamsBuilder.extra = offerIdToken;
                    }
                }
                String offerToken = (String) this.first;
                // A null or empty passed token throws before any launch, and this method then
                // gives the action no result.
                if (TextUtils.isEmpty(offerToken)) {
                    throw new IllegalArgumentException("offerToken can not be empty");
                }
                productDetailsParamsBuilder.extra = offerToken;
                ParamsBuilder productDetailsParams =
                        new ParamsBuilder(26, false);
                productDetailsParams.extra =
                        new UpdateParams();
                if (productDetailsParamsBuilder.value == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                List productDetailsParamsList =
                        Collections.singletonList(new ProductParams(productDetailsParamsBuilder));
                // The single product params go in as a mutable copy of a one-element list,
                // alongside a new UpdateParams set as extra.
                productDetailsParams.value = new ArrayList<>(productDetailsParamsList);
                FlowParams billingFlowParams =
                        productDetailsParams.build();
                // The flow is launched from the caller's activity, and only the response code is
                // read from the result.
                int responseCode = ((BillingManager) this.target).billingClient.launchBillingFlow(activity, billingFlowParams).responseCode;
                // Code 0 posts a TaskRunnable for the action to the main handler instead of
                // calling it here. Code 7 shows the in-progress toast and any other code shows the
                // error toast, and both then report failure directly.
                if (responseCode == 0) {
                    BillingManager.mainHandler.post(new TaskRunnable(
                            v36PurchaseCallback, 0));
                } else if (responseCode == 7) {
                    Toast.makeText(activity.getApplicationContext(), R.string.buy_progress_msg, Toast.LENGTH_LONG).show();
                    v36PurchaseCallback.onFailure();
                } else {
                    Toast.makeText(activity.getApplicationContext(), R.string.buy_error_msg, Toast.LENGTH_LONG).show();
                    v36PurchaseCallback.onFailure();
                }
                break;
            }
        }
    }

    @Override
    public void onUnavailable() {
        // Mode 0 ignores missing product details, leaving the loading layout visible, while the
        // other mode reports failure to the action.
        switch (mode) {
            case 0:
                break;
            default:
                ((AsyncAction) holder).onFailure();
                break;
        }
    }
}
