// Stand-in for CanHub cropper's CropResult (as the app reads it): the cropped image's Uri (c).
package com.canhub.cropper;

import android.net.Uri;

public class s_2 {
    public final Uri c;

    public s_2(Uri uriContent) {
        this.c = uriContent;
    }
}
