// Stand-in for AndroidX core's HandlerCompat (as the merged code calls it): an asynchronous handler.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        // Needs API 28, while HandlerCompat also covers older releases.
        return Handler.createAsync(looper);
    }
}
