// Stand-in for Firebase Analytics: one instance per process; events are logged locally by its h1_2 client.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client that records the events. */
    public final h1_2 a;

    private FirebaseAnalytics(h1_2 client) {
        this.a = client;
    }

    /**
     * Ignores the context, which Firebase's getInstance uses to build its client.
     */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(new h1_2());
        return instance;
    }
}
