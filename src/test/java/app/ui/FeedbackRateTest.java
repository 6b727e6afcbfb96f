package app.ui;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.pelmetec.watchfaces.R;
import com.pelmetec.watchfaces.activity.FeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Rate now: the in-app review completes without a screen, the rating is recorded and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRateTest {
    @Test
    public void rateNowRecordsRatingAndCloses() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.enjoy_yes_btn).performClick();
        activity.findViewById(R.id.rate_btn).performClick();
        // The review request runs on the Play Store connection's thread, then hands back to the main looper.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertTrue(activity.prefs.getFlag("FEEDBACK_STATUS"));
        assertTrue(activity.prefs.getFlag("RATING_STATUS"));
    }
}
