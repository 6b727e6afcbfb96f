// Stand-in for a merged Play services helper (as the merged code calls it with kind 3: the default clock): current time in ms.
package com.google.android.gms.internal.ads;

public final class r9 {
    public final int kind;

    public r9(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
