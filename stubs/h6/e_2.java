// Stand-in for Play services' ListenerHolder.Notifier under its shrunk names b/p; it is an api.ClientCallback.
package h6;

public interface e_2 extends api.ClientCallback {
    void b(Object listener);

    void p();

    @Override
    default void notifyListener(Object listener) {
        b(listener);
    }

    @Override
    default void onNotifyFailed() {
        p();
    }
}
