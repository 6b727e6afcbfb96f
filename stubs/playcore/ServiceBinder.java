// Stand-in for Play Core's service connection to the Play Store (as the app calls it): requests run on its handler thread.
package playcore;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceBinder {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PlayCore-review", android.os.Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
