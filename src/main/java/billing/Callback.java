/*
 * Base for a result callback: onResult is required and onDone does nothing by default.
 */
package billing;

public abstract class Callback {
    public void onDone() {
    }

    public abstract void onResult(Object obj);
}
