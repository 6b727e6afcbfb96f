// Stand-in for a Play services API client (as the merged code calls it): sends a request through its service dispatcher.
package app.client;

import app.callback.TaskResultForwarder;
import app.request.RequestParams;

public class ServiceClient {
    public final Dispatcher dispatcher;

    public ServiceClient(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Sends a request to the service and reports to the forwarder. */
    public interface Dispatcher {
        void dispatch(ServiceClient client, TaskResultForwarder forwarder, RequestParams params);
    }
}
