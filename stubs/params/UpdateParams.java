// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (as the app calls it): no old purchase.
package params;

public class UpdateParams {
}
