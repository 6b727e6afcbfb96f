/*
 * StringListener that stores a level at construction; onMessage receives a string and returns
 * without any side effect.
 */
package app.ui;

import listeners.StringListener;

public final class MessageLogger extends StringListener {
    public final int level;

    public MessageLogger(int level) {
        this.level = level;
    }

    private final void onInfo(String s) {}

    private final void onWarning(String s) {}

    @Override
    public final void onMessage(String s) {
        int level = this.level;
    }
}
