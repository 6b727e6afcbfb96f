// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (as the app calls it): a product and its offer token.
package playbilling;

import params.ParamsBuilder;

public class ProductParams {
    public final Purchase2 productDetails;
    public final String offerToken;

    public ProductParams(ParamsBuilder builder) {
        // Unchecked here; Play Billing requires product details, plus an offer token for
        // subscriptions.
        this.productDetails = (Purchase2) builder.value;
        this.offerToken = (String) builder.extra;
    }
}
