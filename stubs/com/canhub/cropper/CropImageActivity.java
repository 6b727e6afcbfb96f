// Stand-in for CanHub cropper's CropImageActivity: takes the image it is given (or asks a gallery app for one), crops it
// to the options' aspect ratio around the centre, resizes and saves it, and returns the saved file's Uri. No crop screen.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";
    private static final int PICK_IMAGE = 200;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (CropImageOptions) getIntent().getSerializableExtra(EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions(null, null, 0, 0, 0, null, null, false, false, false, false, false, false, 0, 0, false, 0, 0, 0, 0,
                    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false, false, 0, 0, null, -1, -1, 63);
        }
        Uri source = getIntent().getParcelableExtra(EXTRA_SOURCE);
        if (source != null) {
            crop(source);
        } else if (savedInstanceState == null) {
            // Only a gallery pick is offered, whatever imageSourceIncludeCamera says; CanHub also
            // offers the camera when that option is on.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            crop(data.getData());
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void crop(Uri source) {
        try {
            Bitmap image;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                // The full-size image is decoded and its EXIF orientation is ignored; CanHub
                // samples large images down and turns photos upright by EXIF.
                image = in == null ? null : BitmapFactory.decodeStream(in);
            }
            if (image == null) {
                throw new IOException("Cannot decode " + source);
            }
            Rect window = cropWindow(image.getWidth(), image.getHeight());
            int outWidth = window.width();
            int outHeight = window.height();
            if (options.outputRequestSizeOptions != CropImageView.RequestSizeOptions.NONE && options.outputRequestWidth > 0 && options.outputRequestHeight > 0) {
                if (options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                    outWidth = options.outputRequestWidth;
                    outHeight = options.outputRequestHeight;
                } else {
                    float scale = Math.min((float) options.outputRequestWidth / outWidth, (float) options.outputRequestHeight / outHeight);
                    if (scale < 1 || options.outputRequestSizeOptions == CropImageView.RequestSizeOptions.RESIZE_FIT) {
                        outWidth = Math.max(1, Math.round(outWidth * scale));
                        outHeight = Math.max(1, Math.round(outHeight * scale));
                    }
                }
            }
            Bitmap cropped = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            new Canvas(cropped).drawBitmap(image, window, new Rect(0, 0, outWidth, outHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
            String ext = options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : options.outputCompressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ext);
            try (FileOutputStream stream = new FileOutputStream(out)) {
                cropped.compress(options.outputCompressFormat, options.outputCompressQuality, stream);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, Uri.fromFile(out)));
        } catch (IOException | SecurityException e) {
            Log.e("CropImageActivity", "Crop failed", e);
            // A failed crop is reported as a cancel, whereas CanHub returns its error result code
            // along with the exception.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** The largest centred window with the fixed aspect ratio (or the whole image). */
    private Rect cropWindow(int width, int height) {
        if (!options.fixAspectRatio || options.aspectRatioX <= 0 || options.aspectRatioY <= 0) {
            return new Rect(0, 0, width, height);
        }
        int w = width;
        int h = (int) ((long) width * options.aspectRatioY / options.aspectRatioX);
        if (h > height) {
            h = height;
            w = (int) ((long) height * options.aspectRatioX / options.aspectRatioY);
        }
        int left = (width - w) / 2;
        int top = (height - h) / 2;
        return new Rect(left, top, left + Math.max(1, w), top + Math.max(1, h));
    }
}
