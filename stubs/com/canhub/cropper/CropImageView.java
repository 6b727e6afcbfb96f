// Stand-in for CanHub cropper's CropImageView (as the app calls it): the option enums of the crop window and the crop's result.
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    public enum CropShape {RECTANGLE, OVAL, RECTANGLE_VERTICAL_ONLY, RECTANGLE_HORIZONTAL_ONLY}

    public enum Guidelines {OFF, ON_TOUCH, ON}

    public enum RequestSizeOptions {NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT}

    /** The crop's result: the cropped image's Uri. */
    public static class CropResult {
        public final Uri uriContent;

        public CropResult(Uri uriContent) {
            this.uriContent = uriContent;
        }
    }
}
