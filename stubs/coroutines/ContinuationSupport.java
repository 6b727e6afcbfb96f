// Stand-in for kotlin's intercepted() continuation helper (as the merged code calls it): with no interceptor the call itself.
package coroutines;

import async.PendingCall;

public final class ContinuationSupport {
    private ContinuationSupport() {
    }

    public static PendingCall wrap(PendingCall call) {
        return call;
    }
}
