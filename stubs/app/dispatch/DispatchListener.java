// Stand-in for a library listener type (as the merged code uses it): a marker only.
package app.dispatch;

public interface DispatchListener {
}
