// Stand-in for the Mobile Ads SDK's ad request (as the app calls it): a request that keeps the callbacks registered on it; no ad is ever served.
package a7;

import java.util.ArrayList;

import j9.c_2;

public class a_2 {
    public final ArrayList<c_2> callbacks = new ArrayList<>();

    /** Registers a callback on this request. */
    public void n(c_2 callback) {
        callbacks.add(callback);
    }
}
