/*
 * Pins WatchFaceLayout to PHOTO_VARIANT, index 27. That index names the face "Pixel Photo Face"
 * and gives it the photo kind and its defaults.
 */
package faces;

import android.content.Context;

import com.pelmetec.watchfaces.commons.data.Preference;

import java.util.Map;

/** Face 21: the time on a pixel grid over the user's photo (the photo kind of WatchFaceLayout). */
public class PixelPhotoFace extends WatchFaceLayout {
    public PixelPhotoFace(Context context, Preference preference, Map map, PreviewCallback previewCallback) {
        super(PHOTO_VARIANT, context, preference, map, previewCallback);
    }
}
