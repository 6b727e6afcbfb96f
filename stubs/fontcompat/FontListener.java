// Stand-in for AndroidX core's ResourcesCompat.FontCallback (as the merged code calls it): told when a font is loaded.
package fontcompat;

import android.graphics.Typeface;

public interface FontListener {
    void onFontRetrieved(Typeface typeface);
}
