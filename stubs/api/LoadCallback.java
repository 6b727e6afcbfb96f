// Stand-in for Play services tasks' OnFailureListener (as the merged code calls it).
package api;

public interface LoadCallback {
    void onFailure(Exception e);
}
