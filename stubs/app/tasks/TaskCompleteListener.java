// Stand-in for a library completion listener (as the merged code calls it): told when its work is done.
package app.tasks;

public interface TaskCompleteListener {
    void onDone();
}
