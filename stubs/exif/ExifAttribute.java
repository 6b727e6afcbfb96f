// Stand-in for AndroidX ExifInterface's ExifAttribute: one tag value.
package exif;

import java.nio.ByteOrder;

public final class ExifAttribute {
    public final String value;

    public ExifAttribute(String value) {
        this.value = value;
    }

    /** The value as an int; NumberFormatException when it is not one. */
    public int getIntValue(ByteOrder byteOrder) {
        return Integer.parseInt(this.value.trim());
    }
}
