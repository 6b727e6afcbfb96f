// Stand-in for Glide's ImageHeaderParser (with its ImageType): reads an image's type, alpha and EXIF orientation from its header.
package imageload;

import com.google.android.gms.internal.ads.lp1;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, RAW, PNG_A, PNG, WEBP_A, WEBP, ANIMATED_WEBP, AVIF, ANIMATED_AVIF, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer bb) throws IOException;

    boolean hasAlpha(ByteBuffer bb, lp1 arrayPool) throws IOException;

    boolean hasAlpha(InputStream is, lp1 arrayPool) throws IOException;

    int getOrientation(InputStream is, lp1 arrayPool) throws IOException;

    int getOrientation(ByteBuffer bb, lp1 arrayPool) throws IOException;
}
