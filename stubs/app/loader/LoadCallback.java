// Stand-in for Play services tasks' OnCompleteListener (as the merged code calls it): called with the finished task.
package app.loader;

import tasks.Task;

public interface LoadCallback {
    void onLoaded(Task task);
}
