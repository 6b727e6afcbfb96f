package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import billing.Callback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppStart;
import watch.WatchService;

/** The watch message client: a reply reaches its call decoded; an unanswered call fails by its timeout. */
@RunWith(RobolectricTestRunner.class)
public class WatchMessageClientTest {
    /**
     * Records every result and a "done" marker in arrival order, so one list assert checks both
     * the values and the order.
     */
    private final List<Object> heard = new ArrayList<>();
    private final Callback callback = new Callback() {
        @Override
        public void onResult(Object obj) {
            heard.add(obj);
        }

        @Override
        public void onDone() {
            heard.add("done");
        }
    };

    /**
     * The watch service is stopped after each test so the next one starts a fresh watch.
     */
    @After
    public void stopWatch() {
        WatchService.stop();
    }

    @Test
    public void replyReachesItsCallAndSilenceTimesOut() {
        WatchService.start("watch");
        WatchMessageClient client = new WatchMessageClient(RuntimeEnvironment.getApplication(), "watch-1", null);
        client.send("/get_msg_version_v36", null, callback);
        AppStart.settle();
        // The watch answers the version request, and its reply reaches the callback decoded as the
        // single value 1, without onDone.
        assertEquals(List.of(1), heard);
        // Once answered, the call is removed from pending.
        assertTrue(client.pending.isEmpty());

        heard.clear();
        // After this the watch sends no reply to the same request, as the empty list after
        // settling shows.
        WatchService.setApp("watch-1", "none", 0);
        client.send("/get_msg_version_v36", null, callback);
        AppStart.settle();
        assertTrue(heard.isEmpty());
        // Advancing the main looper by exactly TIMEOUT_MS fires the timeout, which calls onDone
        // and drops the call from pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WatchMessageClient.TIMEOUT_MS));
        assertEquals(List.of("done"), heard);
        assertTrue(client.pending.isEmpty());
        client.stopListening();
    }
}
