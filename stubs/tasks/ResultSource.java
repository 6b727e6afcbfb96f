// Stand-in for Play services Tasks' TaskCompletionSource (as the app calls it): result is the task it completes.
package tasks;

public class ResultSource {
    public final AsyncResult result = new AsyncResult();

    public void setResult(Object value) {
        result.setResult(value);
    }

    public void setException(Exception e) {
        result.setException(e);
    }
}
