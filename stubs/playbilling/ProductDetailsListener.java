// Stand-in for Play Billing's ProductDetailsResponseListener (as the app uses it): receives product details.
package playbilling;

import java.util.List;

public interface ProductDetailsListener {
    void onProductDetails(BillingResult result, List<Purchase2> products);
}
