/*
 * Follows the V36 app from its launcher through onboarding to the home grid, then into the buy and
 * push screens that a face's button opens. start() must run first in every test: it sets home, and
 * open() stores the result request that returnResult() later replays to the home. Screens are
 * checked through their visible texts, the server's request log, the watch's received files and
 * preview, the Billing log and analytics events. After each test every launched activity is
 * finished and destroyed, owned SKUs are cleared and the watch is stopped, so no state leaks
 * between tests.
 */
package com.pelmetec.watchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.BillingManager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmetec.watchfaces.R;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import start.AppStart;
import watch.Watch;
import watch.WatchService;

/** The V36 home from the start with the v36 stand-in watch: catalogue grid, buy screen, push to the watch. */
@RunWith(RobolectricTestRunner.class)
public class MobileHomeActivityV36Test {
    /**
     * Holds every activity launch() opened; stop() finishes and destroys each one.
     */
    private final List<Activity> started = new ArrayList<>();
    private MobileHomeActivityV36 home;
    /**
     * This is the home's last request for a result, set by open() and read by returnResult(), so
     * each returnResult has to follow the open it answers.
     */
    private IntentForResult request;

    private Activity launch(Intent intent) throws Exception {
        Activity activity = AppStart.launch(intent);
        started.add(activity);
        return activity;
    }

    private void start() throws Exception {
        Intent launcher = AppStart.startStandIns();
        WatchService.start("watch");
        Activity onboard = launch(launcher);
        // Onboarding is the launcher's screen, and its next started intent is the home.
        home = (MobileHomeActivityV36) launch(shadowOf(onboard).getNextStartedActivity());
    }

    private View row(String face) {
        // The search finds the grid child whose name_tv text equals the face. Children without
        // that view are skipped, and null is returned when no laid-out row matches.
        ViewGroup grid = home.findViewById(R.id.faces_grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.name_tv);
            if (name != null && name.getText().toString().equals(face)) return grid.getChildAt(i);
        }
        return null;
    }

    /** Taps the face's button and opens the screen the home launched for a result. */
    private Activity open(String face) throws Exception {
        row(face).findViewById(R.id.install_btn).performClick();
        // The install button starts its screen for a result, and the request is kept for
        // returnResult.
        request = shadowOf(home).getNextStartedActivityForResult();
        return launch(request.intent);
    }

    private void returnResult(Activity screen) {
        // Returns the screen's own result code and intent to the home under the original request
        // intent.
        shadowOf(home).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network becomes a disconnected Wi-Fi one, so activities launched afterwards
        // see no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    @After
    public void stop() {
        for (Activity activity : started) {
            activity.finish();
            // Under Robolectric, finish alone does not run onDestroy, so it is called explicitly.
            ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(activity);
        }
        // ownedSkus is static, so purchases a test adds are cleared here.
        BillingManager.ownedSkus.clear();
        WatchService.stop();
    }

    @Test
    public void homeFillsGridFromServer() throws Exception {
        start();
        TabLayout tabs = home.findViewById(R.id.group_tabs);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // The server supplies three category tabs.
        assertEquals(3, tabs.getTabCount());
        List<String> texts = AppStart.texts(home);
        assertTrue(texts.containsAll(Arrays.asList("Classic", "Sport", "Minimal",
                "The face you installed is not the one showing on your watch",
                "Ember", "Harbor", "Meridian", "Linen", "Get alerts for new watch faces")));
        // The feed adapter holds six items after the first load.
        assertEquals(6, home.feedAdapter.getItemCount());
        assertEquals(View.GONE, home.findViewById(R.id.no_internet_view).getVisibility());
        // The one-off notice opens after the first load only.
        assertEquals(MwfMsgActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Tapping a picture shows another image of the face; a face with one image keeps it.
        row("Linen").findViewById(R.id.preview_iv).performClick();
        // Linen, with a single image, is tapped first, and then Ember, whose second image must be
        // fetched.
        row("Ember").findViewById(R.id.preview_iv).performClick();
        AppStart.settle();
        assertTrue(AppStart.server.requests().contains("GET /images/ember_2.png"));
        tabs.getTabAt(1).select();
        AppStart.settle();
        assertTrue(AppStart.texts(home).containsAll(Arrays.asList("Sprint", "Pulse", "Summit")));
        // Selecting the second tab loads group 2 from the server, with wearVersion=6 in the query.
        assertTrue(AppStart.server.requests().contains("GET /groups/2/faces?wearVersion=6"));
        // No further notice is started after this load.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.alerts_btn).performClick();
        // The alerts button asks for the notification permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);

        offline();
        // Relaunching the home's intent after going offline shows the no-internet view.
        Activity offlineHome = launch(home.getIntent());
        assertEquals(View.VISIBLE, offlineHome.findViewById(R.id.no_internet_view).getVisibility());
    }

    @Test
    public void buyShowsPlansAndStaysUnpaid() throws Exception {
        start();
        Activity buy = open("Ember");
        assertEquals(MwfBuyActivity.class, buy.getClass());
        // The buy screen lists every plan's price, with the yearly plan's discount line.
        assertTrue(AppStart.texts(buy).containsAll(Arrays.asList("$0.99", "$2.99", "$19.99", "per year • 44% off", "$29.99")));
        buy.findViewById(R.id.preview_btn).performClick();
        AppStart.settle();
        Watch watch = WatchService.watch("watch-1");
        assertEquals("Preview applied", ((TextView) buy.findViewById(R.id.preview_tv)).getText().toString());
        // The preview button pushes a preview to the watch and reports it on screen.
        assertNotNull(watch.preview);
        buy.findViewById(R.id.year_subs_btn).performClick();
        buy.findViewById(R.id.face_buy_btn).performClick();
        AppStart.settle();
        assertFalse(buy.isFinishing());
        // Two Billing log lines, an open screen and nothing owned show that choosing the yearly
        // plan and tapping buy leaves the purchase unmade.
        assertEquals(2, ShadowLog.getLogsForTag("Billing").size());
        assertFalse(BillingManager.isProductOwned("watch_face_ember"));
        assertFalse(BillingManager.isProductOwned("watch_face_pulse"));
        // Leaving the screen takes the preview off the watch.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(buy);
        AppStart.settle();
        assertNull(watch.preview);

        // The test's own call: the face's purchase, verified, reaches the screen; the push follows.
        BillingManager.ownedSkus.add("watch_face_ember");
        ((MwfBuyActivity) buy).purchaseListener.onMessage("watch_face_ember");
        // Once the purchase is verified, the buy screen sets RESULT_OK. When that result is
        // replayed, the home starts the push screen for a result.
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        returnResult(buy);
        assertEquals(MwfPushActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void pushDeliversPackageAndSetsLive() throws Exception {
        start();
        Activity push = open("Harbor");
        assertEquals(MwfPushActivity.class, push.getClass());
        assertTrue(AppStart.texts(push).contains("Watchface Applied  \u2728"));
        Watch watch = WatchService.watch("watch-1");
        // The push screen sent the face's package as the last file, on the package path, byte for
        // byte equal to the catalogue file.
        Watch.Received apk = watch.files.get(watch.files.size() - 1);
        assertEquals("/chnl_mwf_pkg", apk.path);
        assertTrue(Arrays.equals(Files.readAllBytes(Paths.get("stubs/catalogue/data/packages/faces.classic.harbor.apk")), apk.bytes));
        // The watch's live face names the pushed package.
        assertEquals("faces.classic.harbor", watch.liveMwf.get("packageName").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(push).getResultCode());
        List<Object[]> events = FirebaseAnalytics.getInstance(push).a.events;
        // The last entry in events begins with set_face.
        assertEquals("set_face", events.get(events.size() - 1)[0]);
        returnResult(push);
        AppStart.settle();
        // After the result returns, the row's button reads Applied.
        assertEquals("Applied", ((TextView) row("Harbor").findViewById(R.id.install_btn)).getText().toString());

        // A package the server refuses (401), then no connection.
        ((TabLayout) home.findViewById(R.id.group_tabs)).getTabAt(1).select();
        AppStart.settle();
        // Summit's package is refused by the server, so its push screen shows install_play_msg.
        assertTrue(AppStart.texts(open("Summit")).contains(home.getString(R.string.install_play_msg)));
        offline();
        // Offline, Sprint's push screen shows no_internet_msg instead.
        assertTrue(AppStart.texts(open("Sprint")).contains(home.getString(R.string.no_internet_msg)));
    }
}
