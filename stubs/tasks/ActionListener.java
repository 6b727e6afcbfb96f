// Stand-in for Glide's StreamReader interface (as the merged code calls it): big-endian reads from an image stream.
package tasks;

import java.io.IOException;

public interface ActionListener {
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    int readFully(int count, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
