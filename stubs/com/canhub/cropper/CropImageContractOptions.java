// Stand-in for CanHub cropper's CropImageContractOptions (as the app calls it): the image to crop (none = let the user pick one) and the options.
package com.canhub.cropper;

import android.net.Uri;

public final class CropImageContractOptions {
    public final Uri uri;
    public final CropImageOptions options;

    public CropImageContractOptions(CropImageOptions options) {
        // There is no source Uri here; CanHub's constructor also takes one.
        this.uri = null;
        this.options = options;
    }
}
