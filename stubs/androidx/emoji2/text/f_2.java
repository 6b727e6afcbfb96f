// Stand-in for Play services' ListenerHolder (b = the listener, c = its key; a() notifies it on its looper), merged by the build with Play Billing's BillingClient.Builder (ctor with a Context; b = pending-purchase options, c = purchases listener).
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public volatile Object b;
    public volatile Object c;
    public final Context context;
    private final Handler handler;

    /** A billing client builder for the context. */
    public f_2(Context context) {
        this.context = context;
        this.handler = null;
    }

    /** A holder of the listener under its key, notified on the looper. */
    public f_2(Looper looper, Object listener, Object key) {
        this.context = null;
        this.handler = new Handler(looper);
        this.b = listener;
        this.c = key;
    }

    /** Builder: whether the extended billing client is wanted (alternative billing); this app never asks for it. */
    public boolean b() {
        return false;
    }

    /** Notifies the listener on the looper; a listener already cleared gets onNotifyFailed. */
    public void a(final api.ClientCallback notifier) {
        if (notifier == null) {
            throw new NullPointerException("Notifier must not be null");
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Object listener = b;
                if (listener == null) {
                    notifier.onNotifyFailed();
                    return;
                }
                try {
                    notifier.notifyListener(listener);
                } catch (RuntimeException e) {
                    notifier.onNotifyFailed();
                    throw e;
                }
            }
        };
        Handler h = this.handler != null ? this.handler : new Handler(Looper.getMainLooper());
        h.post(run);
    }
}
