// Stand-in for Google Mobile Ads' content-hash thread (as the app calls it): a thread that hashes nothing.
package com.google.android.gms.internal.ads;

public class gg extends Thread {
    public boolean a;
    public final Object x = new Object();
}
