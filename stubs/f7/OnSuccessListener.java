// Stand-in for Play services tasks' OnSuccessListener: called with the task's result.
package f7;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
