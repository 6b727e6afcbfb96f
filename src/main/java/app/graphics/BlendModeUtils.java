/*
 * Applies a BlendModeCompat to a Paint. On API 29 and later it goes through Api29PaintHelper with
 * the mapped mode, passing null through as null. Earlier versions set a PorterDuffXfermode built
 * from the mode that y3_2.q returns.
 */
package app.graphics;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import androidx.core.graphics.BlendModeCompat;

import android.graphics.Paint;

import com.google.android.gms.internal.measurement.y3_2;

public abstract class BlendModeUtils {
  public static final int defaultValue;
  
  static {
    defaultValue = 0;
    new ThreadLocal<>();
  }
  
  public static void applyBlendMode(Paint paint, BlendModeCompat blendMode) {
    if (Build.VERSION.SDK_INT >= 29) {
      Api29PaintHelper.setBlendMode(paint, blendMode != null ? BlendModeMapper.obtain(blendMode) : null);
      return;
    } 
    if (blendMode != null) {
      PorterDuff.Mode mode = y3_2.q(blendMode);
      PorterDuffXfermode porterDuffXfermode = null;
      if (mode != null) {
        porterDuffXfermode = new PorterDuffXfermode(mode);
      } 
      // This is null when y3_2.q returns null, so the earlier xfermode is cleared rather than left
      // in place.
      paint.setXfermode(porterDuffXfermode);
      return;
    } 
    paint.setXfermode(null);
  }
}
