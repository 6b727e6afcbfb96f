// Stand-in for Play services tasks' OnCompleteListener (as the merged code calls it): called with the finished task.
package tasks;

public interface NodeListListener {
    void onDataLoaded(Task task);
}
