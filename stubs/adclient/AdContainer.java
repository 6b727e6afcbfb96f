// Stand-in for Google Mobile Ads' ad container (as the merged code calls it): the frame ad views are added to.
package adclient;

import android.widget.FrameLayout;

public class AdContainer {
    public final FrameLayout frame;

    public AdContainer(FrameLayout frame) {
        this.frame = frame;
    }
}
