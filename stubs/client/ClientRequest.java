// Stand-in for Play services' BaseGmsClient (as the merged code calls it): the connected service proxy.
package client;

public class ClientRequest {
    private final Object service;

    public ClientRequest(Object service) {
        this.service = service;
    }

    public Object getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        }
        return service;
    }
}
