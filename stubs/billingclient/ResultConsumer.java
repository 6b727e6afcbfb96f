// Stand-in for a library Consumer (as the merged code calls it): takes one value.
package billingclient;

public interface ResultConsumer {
    void accept(Object value);
}
