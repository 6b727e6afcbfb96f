// Stand-in for Play Billing's BillingClientStateListener and AcknowledgePurchaseResponseListener (as the app uses them): told the result of a call.
package playbilling;

public interface BillingResultListener {
    void onResult(BillingResult result);
}
