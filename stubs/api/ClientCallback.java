// Stand-in for Play services' ListenerHolder.Notifier (as the merged code calls it): hands an event to a registered listener.
package api;

public interface ClientCallback {
    void notifyListener(Object listener);

    default void onNotifyFailed() {
    }
}
