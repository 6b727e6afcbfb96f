// Stand-in for Play Billing's ProductDetails.PricingPhases (as the app calls it): the phases of an offer.
package playbilling;

import java.util.ArrayList;

public class PricingPhases {
    public final ArrayList<PricingPhase> list;

    public PricingPhases(ArrayList<PricingPhase> list) {
        this.list = list;
    }
}
