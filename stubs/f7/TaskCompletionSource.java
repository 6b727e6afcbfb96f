// Stand-in for Play services tasks' TaskCompletionSource (as the merged code calls it): task is the task it completes.
package f7;

public final class TaskCompletionSource {
    public final n_2 task = new n_2();

    public void setResult(Object result) {
        this.task.setResult(result);
    }

    public void setException(Exception exception) {
        this.task.setException(exception);
    }
}
