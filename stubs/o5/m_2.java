// Stand-in for Material's SnackbarManager: shows one snackbar at a time and times it out.
package o5;

import android.os.Handler;
import android.os.Looper;

import l8.n_2;

public final class m_2 {
    private static m_2 instance;

    /** Lock for the current (x) and next (y) records. */
    public final Object a = new Object();
    public final Handler c = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what == 0) {
            handleTimeout((n_2) msg.obj);
            return true;
        }
        return false;
    });
    public n_2 x;
    public n_2 y;

    public static synchronized m_2 d() {
        if (instance == null) {
            instance = new m_2();
        }
        return instance;
    }

    /** Whether the callback's snackbar is the one shown. */
    public boolean e(Callback callback) {
        return x != null && x.a.get() == callback;
    }

    private boolean isNext(Callback callback) {
        return y != null && y.a.get() == callback;
    }

    /** Schedules the record's timeout; an indefinite (-2) one never times out. */
    public void k(n_2 record) {
        if (record.b == -2) {
            return;
        }
        int duration = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        c.removeCallbacksAndMessages(record);
        c.sendMessageDelayed(c.obtainMessage(0, record), duration);
    }

    /** Dismisses the record's snackbar with the event; false when it is gone. */
    public boolean a(n_2 record, int event) {
        Callback callback = record.a.get();
        if (callback == null) {
            return false;
        }
        c.removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    /** Shows the next snackbar, if any. */
    public void l() {
        n_2 next = y;
        if (next != null) {
            x = next;
            y = null;
            Callback callback = next.a.get();
            if (callback != null) {
                callback.show();
            } else {
                x = null;
            }
        }
    }

    public void dismiss(Callback callback, int event) {
        synchronized (a) {
            if (e(callback)) {
                a(x, event);
            } else if (isNext(callback)) {
                a(y, event);
            }
        }
    }

    public void onShown(Callback callback) {
        synchronized (a) {
            if (e(callback)) {
                k(x);
            }
        }
    }

    public void onDismissed(Callback callback) {
        synchronized (a) {
            if (e(callback)) {
                x = null;
                if (y != null) {
                    l();
                }
            }
        }
    }

    private void handleTimeout(n_2 record) {
        synchronized (a) {
            if (x == record || y == record) {
                a(record, 2);
            }
        }
    }

    /** A snackbar as the manager drives it. */
    public interface Callback {
        void show();

        void dismiss(int event);
    }
}
