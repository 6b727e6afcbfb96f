/*
 * Launches the app from its launcher intent against WatchService watch states. It checks the
 * settings screen, the rating and feedback flow, the WFF catalogue list, the notice screens and
 * the phone battery service. start closes the previous scenario, starts the catalogue server and
 * watches, opens the launcher and returns the screen onboarding opened. next and open then chain
 * further screens the way the system would, each settled on the main looper before anything is
 * asserted. Preferences are read straight from the WATCH_FACES_PREF file the app writes. close
 * runs after each test and at every start: it destroys each opened activity and stops the watch
 * service.
 */
package com.pelmetec.watchfaces.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.service.CompDataProviderService;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;
import watch.Watch;
import watch.WatchService;

/** Settings, feedback and rating, the WFF list and the notices, each run from the launcher against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFeedbackWffTest {
    /**
     * Controllers of every activity opened, in order. close pauses, stops and destroys each one,
     * then empties the list.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the preference file the app itself uses. Tests can seed values such as
     * FIRST_RATING_TIME before launch and read the app's own writes afterwards.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("WATCH_FACES_PREF", 0);

    @After
    public void close() {
        opened.forEach(c -> c.pause().stop().destroy());
        opened.clear();
        WatchService.stop();
    }

    /**
     * The activity class is resolved from the intent's component, so only explicit intents work
     * here. The new controller is appended, so the last element is the screen just opened.
     */
    private Activity open(Intent intent) throws Exception {
        opened.add(Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        AppStart.settle();
        return opened.get(opened.size() - 1).get();
    }

    /** The screen started last, on top (Robolectric hands the newest first); the older ones are dropped. */
    private Activity next() throws Exception {
        Intent top = shadowOf(app).getNextStartedActivity();
        // The rest of the queue is cleared so that a later next() cannot pick up an older intent
        // from this same step.
        shadowOf(app).clearNextStartedActivities();
        return open(top);
    }

    /** Launches the launcher against the watch state; returns the screen onboarding opens. */
    private Activity start(String state, boolean legacyNotSupported) throws Exception {
        // Closing first removes screens and watches left by an earlier start in the same test.
        close();
        Intent launcher = AppStart.startStandIns();
        WatchService.start(state);
        // Set on watch-1 before the launcher opens, so onboarding's first query already sees the
        // flag.
        WatchService.watch("watch-1").legacyNotSupported = legacyNotSupported;
        open(launcher);
        // Returns the screen onboarding started, opened and settled, not the onboarding screen
        // itself.
        return next();
    }

    private static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        // The first match is clicked, and with no match get(0) throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        AppStart.settle();
    }

    private String lastUri() {
        // Takes the newest started intent and returns its data URI. With nothing started,
        // getDataString is called on null and throws.
        return shadowOf(app).getNextStartedActivity().getDataString();
    }

    @Test
    public void settingsChangeReachesWatch() throws Exception {
        // Settings is reached by clicking the home's Settings text, and next opens the screen that
        // click started.
        click(start("legacy", false), "Settings");
        Activity settings = next();
        SeekBar seek = settings.findViewById(R.id.aod_brightness_seek);
        // The watch holds level 7: 70 %.
        assertEquals(6, seek.getProgress());
        assertTrue(AppStart.texts(settings).contains("70%"));
        // The seek bar is one below the stored level: progress 6 showed level 7 above, so progress
        // 2 is stored as level 3. The two row clicks then flip the ambient grayscale and
        // hide-complication flags.
        seek.setProgress(2);
        settings.findViewById(R.id.grayscale_ambient_lt).performClick();
        settings.findViewById(R.id.hide_comp_ambient_lt).performClick();
        AppStart.settle();
        Watch watch = WatchService.watch("watch-1");
        // Both the watch's settings and the phone's preferences hold the new values, so each
        // change is sent to the watch and also stored locally.
        assertEquals(3, (int) watch.intSettings.get("AMBIENT_BRIGHTNESS"));
        assertFalse(watch.boolSettings.get("GRAYSCALE_AMBIENT"));
        assertTrue(watch.boolSettings.get("HIDE_COMP_AMBIENT"));
        assertEquals(3, prefs.getInt("AMBIENT_BRIGHTNESS", 0));
        assertFalse(prefs.getBoolean("GRAYSCALE_AMBIENT", true));
        settings.findViewById(R.id.manage_sub_lt).performClick();
        // The subscription row starts an intent whose URI carries the premium sku.
        assertTrue(lastUri().contains("subscriptions?sku=watch_faces_premium"));
        settings.findViewById(R.id.explore_faces_lt).performClick();
        assertEquals(WffListActivity.class, next().getClass());
    }

    @Test
    public void settingsForV36WatchHideLoadingRowOnly() throws Exception {
        click(start("watch", false), "Settings");
        Activity settings = next();
        assertEquals(View.GONE, settings.findViewById(R.id.loading_lt).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.brightness_lt).getVisibility());
        assertTrue(AppStart.texts(settings).contains("1.4.4.0"));
        settings.findViewById(R.id.update_lt).performClick();
        assertEquals("market://details?id=com.pelmetec.watchfaces", lastUri());
    }

    @Test
    public void laterStoresFirstRatingTimeAndPromptWaits() throws Exception {
        // Taken before the launch, so any FIRST_RATING_TIME written during it must be at or after
        // this moment.
        long before = System.currentTimeMillis();
        start("legacy", false);
        // With no rating stored, the legacy launch opens FeedbackActivity on top of the home.
        Activity feedback = next();
        assertEquals(FeedbackActivity.class, feedback.getClass());
        feedback.findViewById(R.id.enjoy_yes_btn).performClick();
        feedback.findViewById(R.id.later_btn).performClick();
        assertTrue(feedback.isFinishing());
        assertTrue(prefs.getLong("FIRST_RATING_TIME", 0) >= before);
        // The legacy home asks again only 48 h on.
        assertEquals(MobileHomeActivity.class, start("legacy", false).getClass());
        // Nothing started after the home means the prompt is held back within the 48 h.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Moves FIRST_RATING_TIME back by 172,800,001 ms, one more than 48 × 3,600,000 =
        // 172,800,000. The wait has then passed, so the next launch shows feedback again.
        prefs.edit().putLong("FIRST_RATING_TIME", before - 172_800_001L).commit();
        start("legacy", false);
        assertEquals(FeedbackActivity.class, next().getClass());
    }

    @Test
    public void rateNowAndMailSteps() throws Exception {
        start("legacy", false);
        Activity feedback = next();
        feedback.findViewById(R.id.enjoy_yes_btn).performClick();
        feedback.findViewById(R.id.rate_btn).performClick();
        AppStart.settle();
        assertTrue(feedback.isFinishing());
        // Rating now sets RATING_STATUS and finishes the feedback screen.
        assertTrue(prefs.getBoolean("RATING_STATUS", false));
        // A fresh FeedbackActivity is opened directly to reach the mail branch.
        Activity mail = open(new Intent(feedback, FeedbackActivity.class));
        mail.findViewById(R.id.enjoy_no_btn).performClick();
        mail.findViewById(R.id.mail_pos_btn).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
        // With checkActivities(true), Robolectric throws when no activity resolves an intent. The
        // second click therefore takes the no-mail-app path and shows the toast.
        shadowOf(app).checkActivities(true);
        mail.findViewById(R.id.mail_pos_btn).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(mail.getString(R.string.no_mail_app_msg)));
    }

    @Test
    public void wffListShowsServerEntriesOfChosenTab() throws Exception {
        click(start("legacy", false), "Explore new watch faces");
        Activity list = next();
        TabLayout tabs = list.findViewById(R.id.group_tabs);
        assertEquals(2, tabs.getTabCount());
        // Selecting tab 1 loads that group from CatalogueServer, which shows up as the GET in its
        // request log. Entries of the other group are absent.
        tabs.getTabAt(1).select();
        AppStart.settle();
        List<String> texts = AppStart.texts(list);
        assertTrue(texts.containsAll(List.of("Pixel WFF", "Mono WFF", "Flip WFF")));
        assertFalse(texts.contains("Orbit WFF"));
        assertTrue(AppStart.server.requests().contains("GET /wff/groups/digital"));
        click(list, "Play Store");
        assertEquals("market://details?id=wff.digital.pixel", lastUri());
        // A row bound before it has an adapter position (updates still pending) shows the item at the bound position.
        RecyclerView grid = list.findViewById(R.id.mwf_grid);
        // The holder is created with view type 1 and bound to position 0 by hand, without being
        // laid out in the grid.
        RecyclerView.ViewHolder fresh = grid.getAdapter().onCreateViewHolder(grid, 1);
        grid.getAdapter().onBindViewHolder(fresh, 0);
        assertEquals("Pixel WFF", ((TextView) fresh.itemView.findViewById(R.id.name_tv)).getText().toString());
        // No active network is reported for the list opened next, which then shows its no-internet
        // view.
        shadowOf(list.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = open(new Intent(list, WffListActivity.class));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_internet_view).getVisibility());
    }

    @Test
    public void notices() throws Exception {
        // With legacyNotSupported set, onboarding opens WffMsgActivity, and start returns that
        // screen.
        Activity wffMsg = start("legacy", true);
        assertEquals(WffMsgActivity.class, wffMsg.getClass());
        wffMsg.findViewById(R.id.contact_lt).performClick();
        assertTrue(lastUri().startsWith("https://"));
        wffMsg.findViewById(R.id.explore_faces_lt).performClick();
        assertEquals(WffListActivity.class, next().getClass());
        // The V36 home shows the Wear OS 6 notice once; closing it through a link stores that.
        start("watch", false);
        Activity mwfMsg = next();
        assertEquals(MwfMsgActivity.class, mwfMsg.getClass());
        mwfMsg.findViewById(R.id.contact_lt).performClick();
        // Leaving the notice through its contact link finishes it and sets IS_MWF_MSG_SHOWN, so it
        // is not shown again.
        assertTrue(mwfMsg.isFinishing());
        assertTrue(prefs.getBoolean("IS_MWF_MSG_SHOWN", false));
    }

    @Test
    public void phoneBatteryServiceFollowsFlagAndNodes() throws Exception {
        // Set before launch so that the app asks to start CompDataProviderService during its first
        // screens.
        prefs.edit().putBoolean("IS_PHONE_BATTERY_COMP_ACTIVE", true).commit();
        start("legacy", false);
        assertEquals(CompDataProviderService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Robolectric only records the start request and runs no service for it, so the service is
        // built and created here.
        ServiceController<CompDataProviderService> service = Robolectric.buildService(CompDataProviderService.class).create();
        AppStart.settle();
        // With its only watch disconnected, the service stops itself, as isStoppedBySelf shows.
        WatchService.setConnected("watch-1", false);
        AppStart.settle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }
}
