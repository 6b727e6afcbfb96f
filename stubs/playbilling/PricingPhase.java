// Stand-in for Play Billing's ProductDetails.PricingPhase (as the app calls it): one price.
package playbilling;

public class PricingPhase {
    public final String formattedPrice;
    public final long priceMicros;

    public PricingPhase(String formattedPrice, long priceMicros) {
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
    }
}
