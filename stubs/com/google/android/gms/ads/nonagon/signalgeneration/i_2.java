// Stand-in for the ads SDK's SignalGeneratorImpl (as the app calls it): no ads are served, so signal requests fail.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class i_2 {
    /** The application context. */
    public final Context x;
    /** Count of webview initialisation retries. */
    public final AtomicInteger Y = new AtomicInteger();
    /** Set once the signal webview is initialised. */
    public final AtomicBoolean X = new AtomicBoolean();
    /** Where pings are reported. */
    public final Object G;

    public i_2(Context context, Object pingReporter) {
        this.x = context;
        this.G = pingReporter;
    }

    /** Builds a signal request for an ad format; its future (b.d()) fails, as no ads are served. */
    public Request q4(Context context, Object adSize, String format, Object adUnit, Object queryInfo, int requestType,
            Object requestAgent, Bundle extras, Object requestId) {
        return new Request(format);
    }

    /** Retries the signal webview initialisation; the stand-in has no webview to initialise. */
    public void o4() {
        Log.i("Ads", "Signal webview not initialised: ads are not served");
    }

    public static final class Request {
        public final String format;
        public final Signals b = new Signals();

        Request(String format) {
            this.format = format;
        }
    }

    public static final class Signals {
        public Object d() {
            NoSignal future = new NoSignal();
            future.completeExceptionally(new IllegalStateException("No ad: ads are not served"));
            return future;
        }
    }

    static final class NoSignal extends CompletableFuture<Object> implements d9.b_2 {
    }
}
