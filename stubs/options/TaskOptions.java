// Stand-in for two option objects of the merged libraries: kind 3 = Play Billing PendingPurchasesParams (one-time products), kind 10 = App Check challenge options.
package options;

public final class TaskOptions {
    public final int kind;

    public TaskOptions(int kind) {
        this.kind = kind;
    }
}
