// Stand-in for CanHub cropper's CropImageOptions (as the app calls it): what to pick from and how to crop and save it.
package com.canhub.cropper;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.Serializable;

/**
 * Every argument passed to the long constructor is ignored, unlike CanHub's, which keeps an
 * argument wherever its mask bit is clear.
 */
public final class CropImageOptions implements Serializable {
    /** Pick from the gallery / from the camera. */
    public boolean imageSourceIncludeGallery = true;
    public boolean imageSourceIncludeCamera = true;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    /** Fixed aspect ratio X:Y. */
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    /** Requested output size and how to reach it. */
    public int outputRequestWidth;
    public int outputRequestHeight;
    public CropImageView.RequestSizeOptions outputRequestSizeOptions = CropImageView.RequestSizeOptions.NONE;
    public Bitmap.CompressFormat outputCompressFormat = Bitmap.CompressFormat.JPEG;
    public int outputCompressQuality = 90;
    /** Screen background and toolbar colours. */
    public int I0 = Color.WHITE;
    public int J0 = Color.BLACK;
    public boolean u0;

    /**
     * Kotlin's default-arguments constructor: the trailing masks mark every argument as left out,
     * so each field keeps CanHub's default above.
     */
    public CropImageOptions(Object p0, Object p1, float p2, float p3, float p4, Object p5, Object p6, boolean p7, boolean p8,
               boolean p9, boolean p10, boolean p11, boolean p12, int p13, float p14, boolean p15, int p16, int p17,
               float p18, int p19, float p20, float p21, float p22, int p23, int p24, float p25, int p26, int p27,
               int p28, int p29, int p30, int p31, int p32, int p33, boolean p34, boolean p35, float p36, int p37,
               Object p38, int mask0, int mask1, int mask2) {
    }
}
