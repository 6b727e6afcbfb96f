// Stand-in for Play services tasks' OnFailureListener (as the merged code calls it): told the exception of a failed task.
package app.tasks;

public interface TaskFailureListener {
    void onFailure(Exception exception);
}
