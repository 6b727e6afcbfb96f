/*
 * Drives the launcher screen, OnboardActivity, under Robolectric against the WatchService watches,
 * one watch state per launch. Each check asserts which home screen it opens, which messages it
 * sends to watch-1 and which message text it shows. Every scenario goes through onboard, which
 * first tears down what ran before. It then restarts through AppStart.startStandIns and
 * WatchService.start(state), applies an optional change to watch-1, settles the main looper and
 * clears queued start intents. This way next() sees only what the new screen starts. open records
 * every controller in started so that tearDown can run each activity down in order, both after the
 * test and at the top of each onboard.
 */
package com.pelmetec.watchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.wear.remote.interactions.RemoteActivityHelper;

import app.ui.OnboardCallback;
import app.ui.PopupShowClickListener;

import billing.WearNodeRegistry;

import com.google.android.gms.internal.ads.WatchMessageClient;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.commons.views.WatchFaceView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.AppStart;
import watch.Watch;
import watch.WatchService;

import wearable.NamedFlagRecord;

/** Onboarding from the launcher against the watch stand-in, each watch state; the home screens' watch checks. */
@RunWith(RobolectricTestRunner.class)
public class OnboardActivityTest {
    /**
     * Controllers of every activity opened through open, in creation order. tearDown walks the
     * list to pause, stop and destroy each one and then empties it, so screens from an earlier
     * scenario are gone before the next launch.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /**
     * setup runs the activity to the resumed, visible state. The controller is kept for tearDown,
     * and the settle lets replies from the watch arrive before the caller asserts.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        AppStart.settle();
        return c.get();
    }

    /** Launches the launcher (the onboarding screen) with the watch in state, after closing what ran before. */
    private OnboardActivity onboard(String state, Consumer<Watch> change) throws Exception {
        // Calling tearDown here as well as after the test leaves no double work, since started is
        // emptied each time.
        tearDown();
        // startStandIns already starts the watch service in its default state and returns the
        // launcher intent. The start with state that follows decides which watches this scenario
        // sees.
        Intent launcher = AppStart.startStandIns();
        WatchService.start(state);
        // change runs after the watches exist and before the launcher opens. Fields set on
        // watch-1, such as version, reachable or legacyNotSupported, are therefore what onboarding
        // sees first.
        if (change != null) {
            change.accept(WatchService.watch("watch-1"));
        }
        // Capability events of the restart reach no screen.
        AppStart.settle();
        // Drops intents queued while restarting, so next(a) returns only activities the new
        // onboarding screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The launcher class comes from the manifest's launch intent, and asSubclass throws unless
        // it is OnboardActivity or a subclass.
        return open(Class.forName(launcher.getComponent().getClassName()).asSubclass(OnboardActivity.class), launcher);
    }

    /**
     * Takes the newest queued start intent and cuts its short class name down to the bare name:
     * ".activity.MobileHomeActivity" becomes "MobileHomeActivity". Returns null when nothing was
     * started.
     */
    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replace(".activity.", "");
    }

    private static String msg(Activity a) {
        return ((TextView) a.findViewById(R.id.msg_tv)).getText().toString();
    }

    private static String remoteNode() {
        // Element 0 of the newest entry in RemoteActivityHelper.SENT, which the tests compare with
        // a node id. An empty list makes get throw IndexOutOfBoundsException.
        return (String) RemoteActivityHelper.SENT.get(RemoteActivityHelper.SENT.size() - 1)[0];
    }

    /**
     * The click lets the anchor's PopupShowClickListener build its popup, which is then read from
     * the listener's popup field. The cast fails if the anchor has a different click listener.
     */
    private static ListPopupWindow popup(Activity a, int anchor) {
        a.findViewById(anchor).performClick();
        return ((PopupShowClickListener) shadowOf((View) a.findViewById(anchor)).getOnClickListener()).popup;
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> c : started) {
            // Controllers leave by pause, stop and destroy in that order, and only after that is
            // the watch service stopped.
            c.pause().stop().destroy();
        }
        started.clear();
        WatchService.stop();
    }

    @Test
    public void onboardingPicksHomeByWatchApp() throws Exception {
        OnboardActivity a = onboard("watch", null);
        assertEquals("MobileHomeActivityV36", next(a));
        // messages records every path sent to watch-1 in order, each printed with a null payload,
        // so the string pins both the queries and their sequence.
        assertEquals("[/get_msg_version null, /get_msg_version_v36 null]", WatchService.watch("watch-1").messages.toString());
        a = onboard("legacy", null);
        assertEquals("MobileHomeActivity", next(a));
        assertEquals("[/get_msg_version null, /is_legacy_not_supported null]", WatchService.watch("watch-1").messages.toString());
        a = onboard("none", null);
        assertNull(next(a));
        assertEquals(a.getString(R.string.no_device_msg), msg(a));
    }

    @Test
    public void otherWatchStates() throws Exception {
        // No watch: the button asks again; a watch paired since is then connected.
        OnboardActivity a = onboard("none", null);
        // The watch is added to WatchService.watches after the no-device text is already shown,
        // and only the button click makes onboarding look again.
        WatchService.watches.put("watch-1", new Watch("watch-1", "Watch"));
        a.findViewById(R.id.action_btn).performClick();
        AppStart.settle();
        assertEquals("MobileHomeActivityV36", next(a));
        // A watch without the app: install prompt, node picker, install button opens the store on the watch.
        a = onboard("noapp", null);
        assertEquals(a.getString(R.string.install_app_msg), msg(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.node_select_lt).getVisibility());
        a.findViewById(R.id.action_btn).performClick();
        // The install action goes to the watch through RemoteActivityHelper, so the check is on
        // the node it targeted rather than on a phone intent.
        assertEquals("watch-1", remoteNode());
        // An old watch app: update prompt, its button opens the store on the watch.
        a = onboard("update", null);
        assertEquals(a.getString(R.string.update_wear_msg), msg(a));
        a.findViewById(R.id.action_btn).performClick();
        assertEquals("watch-1", remoteNode());
        // On a legacy watch, changing version alone is also enough for the update prompt.
        a = onboard("legacy", w -> w.version = 52);
        assertEquals(a.getString(R.string.update_wear_msg), msg(a));
        // A newer watch app: the phone app's store page.
        a = onboard("watch", w -> w.version = 2);
        assertEquals(a.getString(R.string.update_phone_msg), msg(a));
        a.findViewById(R.id.action_btn).performClick();
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        // Unreachable (MAX_VALUE): unable to connect; retry once the watch answers.
        a = onboard("watch", w -> w.reachable = false);
        assertEquals(a.getString(R.string.unable_msg), msg(a));
        // The watch is made reachable before the click so that the retry reaches the v36 home.
        WatchService.watch("watch-1").reachable = true;
        a.findViewById(R.id.action_btn).performClick();
        AppStart.settle();
        assertEquals("MobileHomeActivityV36", next(a));
        // No reply to the legacy query tries the v36 one; none to that is unable to connect.
        NamedFlagRecord node = new NamedFlagRecord("watch-1", 1, "Watch", true);
        // This form takes the message client before the node list and a trailing 0. Its onDone
        // leaves the screen on the connecting text while the v36 query is tried.
        new OnboardCallback(a, node, new WatchMessageClient(a, "watch-1", null), new ArrayList<>(List.of(node)), 0).onDone();
        assertEquals(a.getString(R.string.connecting_msg), msg(a));
        // This form takes the node list first, and its onDone ends on the unable text.
        new OnboardCallback(a, node, new ArrayList<>(List.of(node)), new WatchMessageClient(a, "watch-1", null)).onDone();
        assertEquals(a.getString(R.string.unable_msg), msg(a));
        // A legacy watch that no longer takes legacy faces: the notice, onboarding ends.
        a = onboard("legacy", w -> w.legacyNotSupported = true);
        // Onboarding hands over to WffMsgActivity and finishes itself, so it is not left on the
        // back stack.
        assertEquals("WffMsgActivity", next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void nodePickerAndLiveFace() throws Exception {
        // The stored watch is tried first; it does not answer, so the picker shows.
        RuntimeEnvironment.getApplication().getSharedPreferences("WATCH_FACES_PREF", 0).edit()
                .putString("PRIORITY_NODE_ID", "watch-1").commit();
        // State "two" provides watch-1 and watch-2, and only watch-1 is made unreachable. The
        // stored PRIORITY_NODE_ID therefore fails first and the picker offers the other watch.
        OnboardActivity a = onboard("two", w -> w.reachable = false);
        assertEquals(a.getString(R.string.unable_msg), msg(a));
        // Item 1 of the popup anchored on msg_layout is watch-2. Picking it stores that id and
        // connects, which reaches the legacy home.
        popup(a, R.id.msg_layout).performItemClick(1);
        AppStart.settle();
        assertEquals("watch-2", a.prefs.prefs.getString("PRIORITY_NODE_ID", ""));
        assertEquals("MobileHomeActivity", next(a));
        WatchFaceView live = a.findViewById(R.id.live_face_view);
        Object face = live.getRenderer();
        assertTrue(face != null);
        // A click on the live face view replaces its renderer. assertNotSame checks for a new
        // object rather than a redraw of the old one.
        live.performClick();
        AppStart.settle();
        assertNotSame(face, live.getRenderer());
    }

    @Test
    public void homesCheckTheWatch() throws Exception {
        // The legacy home of the second watch checks it on resume and lists both watches in its picker.
        RuntimeEnvironment.getApplication().getSharedPreferences("WATCH_FACES_PREF", 0).edit()
                .putString("PRIORITY_NODE_ID", "watch-2").commit();
        OnboardActivity a = onboard("two", null);
        // The queued intent is the legacy home for the stored watch-2. Opening it with setup runs
        // its resume check, which sends /get_msg_version to watch-2.
        Activity home = open(MobileHomeActivity.class, shadowOf(a).getNextStartedActivity());
        List<String> sent = WatchService.watch("watch-2").messages;
        assertEquals("/get_msg_version null", sent.get(sent.size() - 1));
        assertFalse(home.isFinishing());
        // Cleared so that next(home) sees only what the picker choice starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With watch-2 stored, item 1 of the home's picker is watch-1. Picking it rewrites
        // PRIORITY_NODE_ID and sends the app back to onboarding.
        popup(home, R.id.node_select_lt).performItemClick(1);
        assertEquals("watch-1", a.prefs.prefs.getString("PRIORITY_NODE_ID", ""));
        assertEquals("OnboardActivity", next(home));
        // A changed watch app fails the version check: back to onboarding.
        home = open(MobileHomeActivity.class, new Intent(a, MobileHomeActivity.class));
        // The second home stays open while watch-2 switches to the v36 app. After settling, its
        // version check fails and the home finishes, with /get_msg_version still the last message
        // sent.
        WatchService.setApp("watch-2", Watch.APP_V36, 1);
        AppStart.settle();
        assertTrue(home.isFinishing());
        assertEquals("/get_msg_version null", sent.get(sent.size() - 1));
        // No stored watch: every watch screen goes back to onboarding.
        WearNodeRegistry.instance.values.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        for (Class<? extends Activity> type : List.of(MobileHomeActivityV36.class, SettingsActivity.class)) {
            // Finished in onCreate: Android runs no more of its lifecycle than onDestroy.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(a, type)).create();
            assertEquals("OnboardActivity", next(c.get()));
            assertTrue(c.get().isFinishing());
            // Destroyed here directly, because this controller was never added to started.
            c.destroy();
        }
    }
}
