// Stand-in for Glide's TransformationUtils.fitCenter: scales a bitmap to fit inside the size, keeping its aspect ratio.
package app.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import pool.BitmapPool;

public final class BitmapScaling {
    private BitmapScaling() {
    }

    public static Bitmap fitCenter(BitmapPool pool, Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.min((float) width / in.getWidth(), (float) height / in.getHeight());
        int targetWidth = Math.round(scale * in.getWidth());
        int targetHeight = Math.round(scale * in.getHeight());
        if (in.getWidth() == targetWidth && in.getHeight() == targetHeight) {
            return in;
        }
        Bitmap.Config config = in.getConfig() != null ? in.getConfig() : Bitmap.Config.ARGB_8888;
        // The pool bitmap takes the rounded size, whereas Glide floors it here so scaled pixels
        // overdraw rather than leave a blank edge.
        Bitmap out = pool.get(Math.max(1, targetWidth), Math.max(1, targetHeight), config);
        out.setHasAlpha(in.hasAlpha());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        new Canvas(out).drawBitmap(in, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG));
        return out;
    }
}
