// Stand-in for Play services wearable's listener-service binder holder (as the merged code calls it): the service that takes the events.
package app.dispatch;

public class ClientHolder {
    /**
     * The field is final and set once by the constructor, so a holder always refers to the same
     * service.
     */
    public final EventSink service;

    public ClientHolder(EventSink service) {
        this.service = service;
    }
}
