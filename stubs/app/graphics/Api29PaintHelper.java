// Stand-in for AndroidX core's PaintCompat API 29 helper: sets the platform blend mode on a paint.
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.Paint;

public final class Api29PaintHelper {
    private Api29PaintHelper() {
    }

    public static void setBlendMode(Paint paint, BlendMode mode) {
        paint.setBlendMode(mode);
    }
}
