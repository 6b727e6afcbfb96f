// Stand-in for Play Billing's BillingFlowParams (as the app calls it): the products to buy.
package app.measurement;

import java.util.ArrayList;
import java.util.List;

public class FlowParams {
    public final ArrayList productParams;

    public FlowParams(List productParams, Object updateParams) {
        if (productParams == null || productParams.isEmpty()) throw new IllegalArgumentException("Details of the products must be provided.");
        this.productParams = new ArrayList(productParams);
    }
}
