// Stand-in for Glide's Key.CHARSET: the charset of cache key bytes.
package imageload;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ByteEncoding {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private ByteEncoding() {
    }
}
