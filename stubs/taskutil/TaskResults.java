// Stand-in for Play services Tasks' Tasks helpers (as the app calls them): already-completed tasks.
package taskutil;

import tasks.AsyncResult;
import tasks.ResultSource;

public final class TaskResults {
    private TaskResults() {
    }

    public static AsyncResult forException(Exception e) {
        ResultSource source = new ResultSource();
        source.setException(e);
        return source.result;
    }
}
