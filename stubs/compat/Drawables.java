// Stand-in for AndroidX Core's ContextCompat.getDrawable (as the app calls it).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class Drawables {
    private Drawables() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
