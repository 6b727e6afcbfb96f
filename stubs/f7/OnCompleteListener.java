// Stand-in for Play services tasks' OnCompleteListener: called with the finished task.
package f7;

public interface OnCompleteListener {
    void onComplete(n_2 task);
}
