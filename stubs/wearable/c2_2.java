// Stand-in for Play services wearable's client implementation used in a remote call (e0 runs the call).
package wearable;

public class c2_2 {
    public final Call e0;

    public c2_2(Call call) {
        this.e0 = call;
    }

    /** Runs a request on the wearable service and hands the response to the callback. */
    public interface Call {
        void c(c2_2 client, h6.j_2 callback, h7.d_2 request);
    }
}
