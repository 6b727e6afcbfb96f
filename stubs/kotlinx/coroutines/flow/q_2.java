// Stand-in for kotlinx.coroutines' StateFlowImpl (as the app calls it): a value cell with compare-and-set.
package kotlinx.coroutines.flow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class q_2 {
    public static final AtomicReferenceFieldUpdater<q_2, Object> z =
            AtomicReferenceFieldUpdater.newUpdater(q_2.class, Object.class, "state");

    private volatile Object state;

    public q_2(Object initial) {
        this.state = initial == null ? kotlinx.coroutines.flow.internal.g_2.a : initial;
    }

    public boolean F(Object expect, Object update) {
        // Unlike StateFlowImpl, a null expect is not mapped to the NULL sentinel.
        return z.compareAndSet(this, expect, update == null ? kotlinx.coroutines.flow.internal.g_2.a : update);
    }
}
