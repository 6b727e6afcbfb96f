// Stand-in for the measurement SDK client behind Firebase Analytics: runs event tasks and keeps the logged events locally.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class h1_2 {
    /** Logged events, oldest first: each entry is the event name and its parameters. */
    public final List<Object[]> events = new ArrayList<>();

    /** Runs an event task (a b1_2). */
    public void c(Runnable task) {
        // Runs at once on the caller's thread; the real measurement client queues such tasks on a
        // background executor.
        task.run();
    }

    public synchronized void logEvent(String origin, String name, Bundle params) {
        events.add(new Object[] {name, params == null ? new Bundle() : new Bundle(params)});
        Log.i("Analytics", "event " + name + " " + params);
    }
}
