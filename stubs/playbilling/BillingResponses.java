// Stand-in for Play Billing's BillingResults constants (as the app calls them).
package playbilling;

public final class BillingResponses {
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult EXECUTE_TIMEOUT = new BillingResult(-3);
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
}
