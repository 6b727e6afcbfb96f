// Stand-in for Play Integrity's service connection manager: runs requests on its handler thread.
package playservice;

import android.os.Handler;
import android.os.HandlerThread;

public final class IntegrityService {
    private Handler handler;

    public synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("IntegrityService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
