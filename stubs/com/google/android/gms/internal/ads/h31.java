// Stand-in for the ads SDK's AsyncCallable: a() starts the work and returns its future.
package com.google.android.gms.internal.ads;

public interface h31 {
    d9.b_2 a();
}
