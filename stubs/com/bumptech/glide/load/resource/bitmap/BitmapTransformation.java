// Stand-in for Glide's BitmapTransformation: reshapes a decoded bitmap to the size of its target.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
