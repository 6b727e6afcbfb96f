// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (as the app calls it): one base plan offer.
package playbilling;

public class SubscriptionOffer {
    public final String basePlanId;
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(String basePlanId, String offerToken, PricingPhases pricingPhases) {
        this.basePlanId = basePlanId;
        this.offerToken = offerToken;
        this.pricingPhases = pricingPhases;
    }
}
