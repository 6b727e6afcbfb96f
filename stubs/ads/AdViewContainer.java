// Stand-in for Google Mobile Ads' BaseAdView (as the merged code calls it): a frame whose controller loads no ad.
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdViewContainer extends FrameLayout {
    public final Controller controller = new Controller();

    public AdViewContainer(Context context) {
        super(context);
    }

    /** Loads ads into the view; serves none. */
    public static final class Controller {
        public void load(Object request) {
            Log.i("Ads", "No ad for request " + request);
        }
    }
}
