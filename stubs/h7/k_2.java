// Stand-in for Play services wearable's client event: dispatches itself to a wearable listener.
package h7;

public interface k_2 {
    void r(g7.d_2 listener);
}
