/*
 * Acts on the message version the watch reports back. In mode 0 a reply must equal one fixed value
 * and in mode 1 another. A mismatch sends the owner's BaseWatchActivity into onboarding, and
 * onDone does so in both modes.
 */
package app.ui;

import billing.Callback;

public final class MsgVersionCallback extends Callback {
    public final int mode;
    public final NodeDataListener owner;

    public MsgVersionCallback(NodeDataListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void onResult(Object version) {
        // The reply is unboxed with an int cast, so a null or non-Integer result throws here.
        switch (mode) {
            case 0:
                if (1 != (int) version) ((BaseWatchActivity) owner.context).startOnboarding();
                break;
            default:
                if (53 != (int) version) ((BaseWatchActivity) owner.context).startOnboarding();
                break;
        }
    }

    @Override
    public void onDone() {
        switch (mode) {
            case 0:
                ((BaseWatchActivity) owner.context).startOnboarding();
                break;
            default:
                ((BaseWatchActivity) owner.context).startOnboarding();
                break;
        }
    }
}
