// Stand-in for AndroidX ExifInterface (its attribute access, as the merged code calls it): reads an image's EXIF tags from a stream.
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public final class ExifReader {
    /**
     * Always big-endian here, while AndroidX ExifInterface reads the byte order from the image's
     * header.
     */
    public final ByteOrder byteOrder = ByteOrder.BIG_ENDIAN;
    private final ExifInterface exif;

    public ExifReader(InputStream in) throws IOException {
        this.exif = new ExifInterface(in);
    }

    /** The tag's value, or null when the image has no such tag. */
    public ExifAttribute getAttribute(String tag) {
        String value = this.exif.getAttribute(tag);
        return value != null ? new ExifAttribute(value) : null;
    }
}
