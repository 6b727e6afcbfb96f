package app.ui;

import static org.junit.Assert.assertTrue;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** "Later" stores FIRST_RATING_TIME and closes, so the legacy home's 48-hour rule waits before asking again. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackLaterTest {
    @Test
    public void laterStoresFirstRatingTime() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        long before = System.currentTimeMillis();
        activity.findViewById(R.id.enjoy_yes_btn).performClick();
        activity.findViewById(R.id.later_btn).performClick();
        long stored = activity.prefs.prefs.getLong("FIRST_RATING_TIME", 0L);
        assertTrue(stored >= before);
        // MobileHomeActivity opens the sheet only when now > FIRST_RATING_TIME + 48 h.
        assertTrue(System.currentTimeMillis() <= stored + 172_800_000L);
        assertTrue(activity.isFinishing());
    }
}
