/*
 * Subclasses must handle each bought product id; the refresh notice does nothing unless it is
 * overridden.
 */
package listeners;

/**
 * Billing news for the screen on top: onMessage with each product id bought, notifyChanged when
 * the owned products were refreshed.
 */
public abstract class StringListener {
    public abstract void onMessage(String sku);

    public void notifyChanged() {}
}
