// Stand-in for the ads SDK's JavaScript session: c() finishes it.
package com.google.android.gms.internal.ads;

public final class ir0 {
    public final String id;
    public boolean finished;

    public ir0(String id) {
        this.id = id;
    }

    public void c() {
        finished = true;
    }
}
