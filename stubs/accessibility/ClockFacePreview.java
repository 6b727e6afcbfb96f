// Stand-in for AndroidX core's AccessibilityViewCommand (as the merged code calls it): performs an accessibility action on a view.
package accessibility;

import android.view.View;

public interface ClockFacePreview {
    /**
     * There are no CommandArguments, unlike AccessibilityViewCommand.perform.
     */
    boolean hideSwipedView(View view);
}
