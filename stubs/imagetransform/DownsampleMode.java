// Stand-in for Glide's DownsampleStrategy (as the app calls it): how a large image is scaled down while decoding.
package imagetransform;

public enum DownsampleMode {
    /** Keeps at least the target size, so the image is never upscaled in decoding. */
    DEFAULT
}
