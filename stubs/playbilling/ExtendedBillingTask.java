// Stand-in for Play Billing's extended BillingClientImpl (picked by the builder for newer features): behaves as BillingTask.
package playbilling;

import android.content.Context;

public final class ExtendedBillingTask extends BillingTask {
    public ExtendedBillingTask(Object options, Context context, BillingListenerHolder listener, Object builder) {
        super(options, context, listener, builder);
    }

    public ExtendedBillingTask(Object options, Context context, Object builder) {
        super(options, context, builder);
    }
}
