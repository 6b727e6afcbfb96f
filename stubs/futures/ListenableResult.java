// Stand-in for Guava's ListenableFuture (as WorkManager's callers use it): a result with listeners.
package futures;

import java.util.concurrent.Executor;

public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);
}
