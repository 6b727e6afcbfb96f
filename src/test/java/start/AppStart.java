/*
 * Hosts the phone app under Robolectric on a 360 × 740 dp xhdpi screen with native graphics. The
 * start test launches the app and follows every screen it opens. It then prints the visible texts
 * of the last screen and saves it as a PNG. The other tests share its static helpers.
 * startStandIns creates CatalogueServer only when none exists, points API_BASE_URL at it and
 * starts the watches. launch and follow open screens, and settle advances the main looper while
 * the server and watch threads reply.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import catalogue.CatalogueServer;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import watch.WatchService;

/**
 * The host of the phone app here: starts the stand-ins (catalogue server, watch), launches the manifest's launcher
 * activity under Robolectric, lets the main looper settle, follows the screens the app opens, then prints the texts
 * on screen and writes a PNG of it. Run: mvn -B -q test -Dtest=AppStart [-Dwatch.state=legacy] [-Dstart.png=FILE].
 * Job tests use its static helpers to do the same.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AppStart {
    /**
     * Created on first use and then reused, and tests read its request log.
     */
    public static CatalogueServer server;

    @Test
    public void start() throws Exception {
        Activity screen = follow(launch(startStandIns()));
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String text : texts(screen)) {
            System.out.println(text);
        }
        // Defaults to target/app-start.png unless -Dstart.png is given.
        String png = System.getProperty("start.png", "target/app-start.png");
        writePng(screen, png);
        System.out.println("== screen written to " + png);
    }

    /** Starts the catalogue server and the watch (state from -Dwatch.state); returns the launcher intent. */
    public static Intent startStandIns() {
        Context context = RuntimeEnvironment.getApplication();
        if (server == null) {
            server = CatalogueServer.start(0);
        }
        // Written on every call, and commit stores it synchronously, so the URL is there before
        // the launcher reads it.
        context.getSharedPreferences("WATCH_FACES_PREF", 0).edit()
                .putString("API_BASE_URL", server.baseUrl()).commit();
        session.SessionProvider.instance = null;
        WatchService.start();
        // The intent for the manifest's launcher activity, or null if the package declares none.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate and resume, then makes the window visible, so views
        // are laid out before settling.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper, with its clock, while the stand-ins answer on their own threads. */
    public static void settle() {
        // Forty rounds of 250 ms looper time and a 25 ms real sleep advance the clock by 10 s.
        // They also give other threads about 1 s of wall time to post their replies.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends settling early.
                return;
            }
        }
    }

    /** Opens each screen that the current one starts, as the system would, and returns the last. */
    public static Activity follow(Activity activity) throws ClassNotFoundException {
        Intent next;
        // Each round reads the queue from the activity just launched, and the loop ends once a
        // screen starts nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = launch(next);
        }
        return activity;
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views that are not visible are skipped together with their whole subtree, so only what
        // shows on screen is listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text adds nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void writePng(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, as after setup, since a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
