// Stand-in for Play services' RemoteCall: runs a call on a client and completes a task source.
package h6;

public interface RemoteCall {
    void accept(Object client, Object taskSource);
}
