// Stand-in for Glide's DefaultImageHeaderParser.Reader (as the merged code calls it): big-endian reads from image data.
package app.reader;

import java.io.IOException;

public interface ByteReader {
    int readUInt16() throws IOException;

    short readUInt8() throws IOException;

    int readBytes(int byteCount, byte[] buffer) throws IOException;

    long skip(long total) throws IOException;
}
