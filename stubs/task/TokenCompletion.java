// Stand-in for Play services Tasks' TaskCompletionSource (as the App Check code names it): completes its task.
package task;

public final class TokenCompletion {
    public final IntegrityTask task = new IntegrityTask();

    public void setResult(Object value) {
        task.setResult(value);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
