// Stand-in for AndroidX core's ContextCompat colour lookup.
package l0;

import android.content.Context;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
