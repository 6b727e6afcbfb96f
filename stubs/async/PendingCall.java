// Stand-in for a kotlin coroutine Continuation (as the merged code calls it): resumed with a result value.
package async;

public interface PendingCall {
    void resume(Object result);
}
