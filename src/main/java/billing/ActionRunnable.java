/*
 * Runnable posted on the main handler to report a purchase outcome to a StringListener. Only mode
 * 0 calls the listener, through notifyChanged; modes 1 and 2 reach the listener only through
 * getClass.
 */
package billing;

import listeners.StringListener;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final StringListener listener;

    public ActionRunnable(StringListener stringListener, int mode) {
        this.mode = mode;
        this.listener = stringListener;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.listener.notifyChanged();
                return;
            case 1:
                this.listener.getClass();
                return;
            default:
                this.listener.getClass();
                return;
        }
    }
}
