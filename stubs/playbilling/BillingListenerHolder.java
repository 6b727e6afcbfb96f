// Stand-in for Play Billing's PurchasesUpdatedListener: told the purchases a billing flow produced.
package playbilling;

import java.util.List;

public interface BillingListenerHolder {
    void onPurchasesUpdated(BillingResult result, List purchases);
}
