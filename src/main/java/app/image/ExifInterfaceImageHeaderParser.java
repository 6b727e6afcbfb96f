/*
 * Gives image loading an orientation read from EXIF data, and never judges format or transparency.
 * The ByteBuffer overload wraps its buffer in a stream and calls the InputStream overload, so both
 * return the same value for the same bytes: 1 when the tag is missing or cannot be parsed, -1 when
 * it is 0, and otherwise the tag value itself, so a tag of 6 returns 6.
 */
package app.image;

import com.google.android.gms.internal.ads.lp1;
import exif.ExifAttribute;
import exif.ExifReader;
import buffer.ByteBufferInputStream;
import buffer.ByteBufferUtils;
import imageload.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Only EXIF orientation is read here; type and alpha queries always answer UNKNOWN and false,
 * whatever the input.
 */
public final class ExifInterfaceImageHeaderParser implements ImageHeaderParser {
    @Override
    public final ImageHeaderParser.ImageType getType(InputStream inputStream) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final boolean hasAlpha(ByteBuffer byteBuffer, lp1 lp1Var) {
        return false;
    }

    @Override
    public final boolean hasAlpha(InputStream inputStream, lp1 lp1Var) {
        return false;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ByteBuffer byteBuffer) {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override
    public final int getOrientation(InputStream inputStream, lp1 lp1Var) throws IOException {
        int orientation;
        ExifReader exifReader = new ExifReader(inputStream);
        // The tag is looked up by its EXIF name, and a null result means the image has no such
        // tag.
        ExifAttribute attribute = exifReader.getAttribute("Orientation");
        if (attribute != null) {
            try {
                // The reader's byteOrder is passed because EXIF stores numeric values in the byte
                // order that its header declares.
                orientation = attribute.getIntValue(exifReader.byteOrder);
            } catch (NumberFormatException unused) {
                // A tag value that cannot be parsed as an integer falls back to 1, the same as a
                // missing tag.
                orientation = 1;
            }
        } else {
            orientation = 1;
        }
        // An orientation of 0 is reported as unknown
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, lp1 lp1Var) throws IOException {
        AtomicReference atomicReference = ByteBufferUtils.pool;
        // Wraps the buffer as a stream so both overloads share one EXIF parsing path.
        return getOrientation(new ByteBufferInputStream(byteBuffer), lp1Var);
    }
}
