// Stand-in for Play services tasks' OnCanceledListener (as the merged code calls it).
package tasks;

public interface CancelListener {
    void onCanceled();
}
