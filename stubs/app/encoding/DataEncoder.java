// Stand-in for Glide's Encoder (as the merged code uses it): an encoder registered for a data class.
package app.encoding;

public interface DataEncoder {
}
