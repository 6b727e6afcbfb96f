// Stand-in for Glide's ArrayPool (as the merged code names it): hands out reusable byte arrays.
package com.google.android.gms.internal.ads;

public class lp1 {
    public byte[] get(int size) {
        return new byte[size];
    }

    public void put(byte[] array) {
    }
}
