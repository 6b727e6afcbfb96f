// Stand-in for Lottie's LottieCompositionFactory (as the merged code calls it): reads an animation's JSON from a stream or a zip.
package anim;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class BinaryParser {
    private BinaryParser() {
    }

    /**
     * The cache key is ignored and the value is a raw JSONObject, whereas Lottie builds a
     * composition and caches it under the key.
     */
    public static BinaryPreview parseStream(InputStream in, String cacheKey) {
        try {
            return new BinaryPreview(new JSONObject(read(in)), null);
        } catch (Exception e) {
            return new BinaryPreview(null, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static BinaryPreview parseZip(Context context, ZipInputStream in, String cacheKey) {
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                // Only the first .json entry is read, while Lottie also loads the zip's images and
                // fonts.
                if (!entry.isDirectory() && entry.getName().endsWith(".json")) {
                    return new BinaryPreview(new JSONObject(read(in)), null);
                }
            }
            return new BinaryPreview(null, new IllegalArgumentException("Unable to parse composition"));
        } catch (Exception e) {
            return new BinaryPreview(null, e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
