/*
 * Bitmap transformation that hands the resize to BitmapScaling.fitCenter; with no per-instance
 * settings, it treats every instance as equal and keys disk-cache entries on one fixed identifier.
 */
package app.image;

import android.graphics.Bitmap;
import imageload.ByteEncoding;
import pool.BitmapPool;

import java.security.MessageDigest;

public final class FitCenterTransform extends BitmapTransformation {
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(ByteEncoding.CHARSET);

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal because the class has no fields, which keeps equals
        // consistent with the constant hash code below.
        return obj instanceof FitCenterTransform;
    }

    @Override
    public final int hashCode() {
        return 1572326941;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        digest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return BitmapScaling.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
