// Stand-in for Play services' RemoteCall (as the merged code calls it): runs a call on a connected client and completes its task.
package app.image;

public interface TextAnimUpdateListener {
    void accept(Object client, Object completion);
}
