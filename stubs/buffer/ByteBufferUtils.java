// Stand-in for Glide's ByteBufferUtil: its shared temporary buffer (pool).
package buffer;

import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferUtils {
    public static final AtomicReference<byte[]> pool = new AtomicReference<>();

    private ByteBufferUtils() {
    }
}
