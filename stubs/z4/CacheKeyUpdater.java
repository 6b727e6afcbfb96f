// Stand-in for Glide's Option.CacheKeyUpdater: adds an option value to a cache key digest.
package z4;

import java.security.MessageDigest;

public interface CacheKeyUpdater {
    void update(byte[] keyBytes, Object value, MessageDigest digest);
}
