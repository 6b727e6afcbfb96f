// Stand-in for Play services tasks' OnSuccessListener (as the merged code calls it).
package tasks;

public interface ResultSink {
    void onSuccess(Object result);
}
