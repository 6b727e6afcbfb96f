/*
 * Abstract, so every receiver must supply handling for both a found product and a missing one.
 */
package sinks;

import playbilling.Purchase2;

/**
 * Receives the result of a product-details query: bind with the product when the store has it,
 * onUnavailable when it does not.
 */
public abstract class PurchaseSink {
    public abstract void bind(Purchase2 product);

    public abstract void onUnavailable();
}
