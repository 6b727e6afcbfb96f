// Stand-in for DataStore's collector wrapper (as the merged code calls it): passes values on to a FlowCollector.
package androidx.datastore.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class j_2 {
    public final FlowCollector collector;

    public j_2(FlowCollector collector) {
        this.collector = collector;
    }

    /** Hands one value to the collector. */
    public Object emit(Object value) {
        return collector.emit(value, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
            }
        });
    }
}
