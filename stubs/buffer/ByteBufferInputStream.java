// Stand-in for Glide's ByteBufferUtil stream: reads a ByteBuffer from its position as an InputStream.
package buffer;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * There is no mark or reset here, unlike Glide's ByteBufferStream, which supports both.
 */
public final class ByteBufferInputStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return this.buffer.hasRemaining() ? this.buffer.get() & 0xFF : -1;
    }

    @Override
    public int read(byte[] b, int off, int len) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        int n = Math.min(len, this.buffer.remaining());
        this.buffer.get(b, off, n);
        return n;
    }

    @Override
    public int available() {
        return this.buffer.remaining();
    }
}
