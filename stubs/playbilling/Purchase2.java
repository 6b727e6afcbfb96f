// Stand-in for Play Billing's ProductDetails (as the app calls it): one product with its offers and prices.
package playbilling;

import java.util.ArrayList;

/**
 * Unlike Play Billing's ProductDetails, which parses its fields from a JSON string, this stub
 * takes each field directly, and its OneTimeOffer has no currency code.
 */
public class Purchase2 {
    public final String productId;
    public final String productType;
    public final String name;
    public final String title;
    public final String description;
    public final ArrayList<SubscriptionOffer> subscriptionOffers;
    private final OneTimeOffer oneTimeOffer;

    public Purchase2(String productId, String productType, String name, String title, String description,
                     OneTimeOffer oneTimeOffer, ArrayList<SubscriptionOffer> subscriptionOffers) {
        this.productId = productId;
        this.productType = productType;
        this.name = name;
        this.title = title;
        this.description = description;
        this.oneTimeOffer = oneTimeOffer;
        this.subscriptionOffers = subscriptionOffers;
    }

    public OneTimeOffer oneTimeOffer() {
        return oneTimeOffer;
    }

    /** The price of a one-time product. */
    public static class OneTimeOffer {
        public final String formattedPrice;
        public final long priceMicros;
        public final String offerToken;

        public OneTimeOffer(String formattedPrice, long priceMicros, String offerToken) {
            this.formattedPrice = formattedPrice;
            this.priceMicros = priceMicros;
            this.offerToken = offerToken;
        }
    }
}
