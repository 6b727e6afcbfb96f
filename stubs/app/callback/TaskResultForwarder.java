// Stand-in for Play services' status-to-task callback (as the merged code calls it): completes a task with a call's result.
package app.callback;

import tasks.TaskCallback;

public class TaskResultForwarder {
    public final TaskCallback source;

    public TaskResultForwarder(TaskCallback source) {
        this.source = source;
    }

    public void onResult(Object result) {
        source.setResult(result);
    }
}
