/*
 * Colour math on packed ARGB ints: CIE XYZ to sRGB conversion, linear blending, relative
 * luminance, source-over compositing and alpha replacement. calculateLuminance writes the colour's
 * XYZ, on a 0..100 scale, into a per-thread array and returns Y scaled to 0..1. xyzToColor takes
 * XYZ on that same 0..100 scale.
 */
package app.graphics;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * One three-element array per thread, created on first use by calculateLuminance. Each call on
     * that thread reuses and overwrites it.
     */
    public static final ThreadLocal xyzBuffer = new ThreadLocal();

    /**
     * Applies the inverse sRGB matrix and then sRGB gamma encoding. For example, white (95.047,
     * 100, 108.883) gives r = (308.01 - 153.72 - 54.29) / 100 = 1.0, which encodes to 255.
     */
    public static int xyzToColor(double x, double y, double z) {
        double r = ((-1.5372D * y + x * 3.2406D + z * -0.4986D) / 100.0D);
        double g = ((-0.9689D * x + y * 1.8758D + z * 0.0415D) / 100.0D);
        double b = (((z * 1.057D + (-0.204D * y + x * 0.0557D)) / 100.0D));
        // The encoding curve is linear (times 12.92) at or below 0.0031308 and 1.055·x^(1/2.4) -
        // 0.055 above it.
        if (r > 0.0031308D) {
            r = Math.pow(r, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            r *= 12.92D;
        }

        if (g > 0.0031308D) {
            g = Math.pow(g, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            g *= 12.92D;
        }

        if (b > 0.0031308D) {
            b = Math.pow(b, 0.4166666666666667D) * 1.055D - 0.055D;
        } else {
            b *= 12.92D;
        }

        // XYZ outside the sRGB gamut gives channels below 0 or above 1, so each channel is
        // rounded, then clamped to 0..255.
        return Color.rgb(clampToByte((int)Math.round(r * 255.0D)), clampToByte((int)Math.round(g * 255.0D)), clampToByte((int)Math.round(b * 255.0D)));
    }

    /**
     * Interpolates each channel and truncates the result. Ratio 0 returns color1 and ratio 1
     * returns color2. At 0.5, red 0 and red 255 give (int) 127.5 = 127.
     */
    public static int blendArgb(int color1, int color2, float ratio) {
        float inverseRatio = 1.0F - ratio;
        return Color.argb((int)(Color.alpha(color1) * inverseRatio + Color.alpha(color2) * ratio), (int)(Color.red(color1) * inverseRatio + Color.red(color2) * ratio), (int)(Color.green(color1) * inverseRatio + Color.green(color2) * ratio), (int)(Color.blue(color1) * inverseRatio + Color.blue(color2) * ratio));
    }

    public static double calculateLuminance(int color) {
        ThreadLocal buffer = xyzBuffer;
        double[] cached = (double[])buffer.get();
        double[] outXyz = cached;
        if (cached == null) {
            outXyz = new double[3];
            buffer.set(outXyz);
        }

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        } else {
            double r = (double)red / 255.0D;
            // Decodes sRGB gamma to linear light: c / 12.92 below 0.04045, otherwise ((c + 0.055)
            // / 1.055)^2.4.
            if (r < 0.04045D) {
                r /= 12.92D;
            } else {
                r = Math.pow((r + 0.055D) / 1.055D, 2.4D);
            }

            double g = (double)green / 255.0D;
            double b = g;
            if (g < 0.04045D) {
                g = b / 12.92D;
            } else {
                g = Math.pow((g + 0.055D) / 1.055D, 2.4D);
            }

            b = (double)blue / 255.0D;
            if (b < 0.04045D) {
                b /= 12.92D;
            } else {
                b = Math.pow((b + 0.055D) / 1.055D, 2.4D);
            }

            outXyz[0] = (r * 0.4124D + g * 0.3576D + b * 0.1805D) * 100.0D;
            outXyz[1] = (r * 0.2126D + g * 0.7152D + b * 0.0722D) * 100.0D;
            outXyz[2] = (r * 0.0193D + g * 0.1192D + b * 0.9505D) * 100.0D;
            // Y is divided back to 0..1. White gives 0.2126 + 0.7152 + 0.0722 = 1.0, and black
            // gives 0.
            return outXyz[1] / 100.0D;
        }
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Output alpha for source-over. With a foreground alpha of 128 over an opaque background,
        // 255 - 127·0/255 = 255.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha), compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha), compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int compositeComponent(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int alpha) {
        // Alpha is 0 only when both inputs are fully transparent, and the guard avoids a division
        // by zero. With fc = 255, fa = 128, bc = 0, ba = 255 and a = 255, the result is
        // 255·255·128 / (255·255) = 128.
        return alpha == 0 ? 0 : (backgroundComponent * backgroundAlpha * (255 - foregroundAlpha) + foregroundComponent * 255 * foregroundAlpha) / (alpha * 255);
    }

    public static int clampToByte(int value) {
        if (value < 0) {
            return 0;
        } else {
            return value > 255 ? 255 : value;
        }
    }

    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        } else {
            // Keeps the low 24 RGB bits and puts alpha in the top byte. For example, 0xFF112233
            // with alpha 0x80 gives 0x80112233.
            return color & 16777215 | alpha << 24;
        }
    }
}
