// Stand-in for Glide's BitmapTransformation: turns a bitmap into one of the target size; its key bytes go into the disk cache key.
package app.image;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import pool.BitmapPool;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(MessageDigest digest);
}
