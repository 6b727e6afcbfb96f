// Stand-in for Play Billing's PurchasesResponseListener (as the app calls it): receives the owned purchases.
package playbilling;

import java.util.List;

public interface PurchasesListener {
    void onPurchasesResult(BillingResult result, List purchases);
}
