// Stand-in for the ads SDK's JS message listener host: its session service (c).
package com.google.android.gms.internal.ads;

public final class jr0 {
    public final kr0 c;

    public jr0(kr0 service) {
        this.c = service;
    }
}
