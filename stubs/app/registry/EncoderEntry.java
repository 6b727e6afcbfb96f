// Stand-in for Glide's EncoderRegistry.Entry (as the merged code calls it): a data class and its encoder.
package app.registry;

import app.encoding.DataEncoder;

public final class EncoderEntry {
    public final Class<?> dataClass;
    public final DataEncoder encoder;

    public EncoderEntry(Class<?> dataClass, DataEncoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
