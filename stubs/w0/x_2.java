// Stand-in for AndroidX core's OnApplyWindowInsetsListener.
package w0;

import android.view.View;

public interface x_2 {
    a2_2 n(View view, a2_2 insets);
}
