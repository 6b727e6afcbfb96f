/*
 * Wraps one untyped reference; receivers cast target back to the screen's type.
 */
package refs;

/**
 * Points a callback at the screen it updates.
 */
public final class ActivityRef {
    public final Object target;

    public ActivityRef(Object target) {
        this.target = target;
    }
}
