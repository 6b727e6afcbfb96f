// Stand-in for Play Integrity's manager factory singleton.
package integrityclient;

import holder.IntegrityContextHolder;

public final class IntegrityCache {
    public static IntegrityContextHolder instance;

    private IntegrityCache() {
    }
}
