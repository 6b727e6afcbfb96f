// Stand-in for Glide's DefaultImageHeaderParser (as the merged code calls it): its Reader's end-of-file signal.
package com.bumptech.glide.load.resource.bitmap;

import java.io.IOException;

public final class DefaultImageHeaderParser {
    private DefaultImageHeaderParser() {
    }

    /** Reads image header bytes. */
    public interface Reader {
        /** Thrown when the data ends before the header was read. */
        final class EndOfFileException extends IOException {
            public EndOfFileException() {
                super("Unexpectedly reached end of a file");
            }
        }
    }
}
