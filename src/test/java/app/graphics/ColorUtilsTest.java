/*
 * Checks ColorUtils on simple colours: blending per channel, compositing, and relative luminance
 * at both ends.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {
    @Test
    public void blendsAndCompositesChannels() {
        // At 0.5, red 255 toward 0 and blue 0 toward 255 each give 127.5, which lands on 127.
        assertEquals(Color.argb(255, 127, 0, 127), ColorUtils.blendArgb(Color.RED, Color.BLUE, 0.5f));
        // An opaque foreground covers the background completely.
        assertEquals(Color.WHITE, ColorUtils.compositeColors(Color.WHITE, Color.BLACK));
        assertEquals(0.0, ColorUtils.calculateLuminance(Color.BLACK), 1e-6);
        // The looser 1e-3 tolerance allows for rounding in the luminance curve at full white.
        assertEquals(1.0, ColorUtils.calculateLuminance(Color.WHITE), 1e-3);
    }
}
