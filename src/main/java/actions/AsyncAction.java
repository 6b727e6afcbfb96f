/*
 * Callback base for billing work: only onReady must be written, while onPending and onFailure do
 * nothing unless a subclass overrides them.
 */
package actions;

/**
 * Work that waits for the billing connection: onReady once connected, onFailure when it cannot
 * connect or the step fails, onPending while a connection is under way.
 */
public abstract class AsyncAction {
    public void onPending() {}

    public abstract void onReady();

    public void onFailure() {}
}
