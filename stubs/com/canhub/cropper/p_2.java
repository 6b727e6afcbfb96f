// Stand-in for CanHub cropper's CropImageContractOptions (as the app calls it): the image to crop (none = let the user pick one) and the options.
package com.canhub.cropper;

import android.net.Uri;

public final class p_2 {
    public final Uri uri;
    public final r_2 options;

    public p_2(r_2 options) {
        this.uri = null;
        this.options = options;
    }
}
