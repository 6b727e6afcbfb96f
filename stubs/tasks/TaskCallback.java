// Stand-in for Play services tasks' TaskCompletionSource (as the merged code calls it): completes the task it holds.
package tasks;

public class TaskCallback {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception e) {
        task.setException(e);
    }
}
