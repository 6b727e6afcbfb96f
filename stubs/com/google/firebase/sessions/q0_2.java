// Stand-in for Firebase Sessions' component built from its session data (a).
package com.google.firebase.sessions;

public final class q0_2 {
    public final r0 a;

    public q0_2(r0 data) {
        this.a = data;
    }
}
