// Stand-in for Play Billing's BillingResult: a response code (0 OK, 1 user cancelled, ...).
package playbilling;

public final class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
