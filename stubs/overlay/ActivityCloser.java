// Stand-in for Google Mobile Ads' ad overlay (as the app calls it): finishes its activity when asked.
package overlay;

import android.app.Activity;

public class ActivityCloser {
    public boolean finishRequested;
    public Activity activity;
}
