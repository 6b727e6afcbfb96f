// Stand-in for AndroidX core's BlendModeUtils API 29 helper: the platform BlendMode of a BlendModeCompat (same names).
package app.graphics;

import android.graphics.BlendMode;

import androidx.core.graphics.BlendModeCompat;

public final class BlendModeMapper {
    private BlendModeMapper() {
    }

    public static BlendMode obtain(BlendModeCompat mode) {
        return BlendMode.valueOf(mode.name());
    }
}
