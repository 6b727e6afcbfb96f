// Stand-in for AndroidX core's ResourcesCompat font lookup (as the merged code calls it): the font resource as a Typeface.
package fonts;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    private FontLoader() {
    }

    /** getFont: the font resource, loaded from the app's resources. */
    public static Typeface getFont(Context context, int fontId) {
        return context.getResources().getFont(fontId);
    }

    /** Loads the font ahead of its first use (the result is kept by the framework's cache). */
    public static Typeface load(Context context, int fontId) {
        return getFont(context, fontId);
    }
}
