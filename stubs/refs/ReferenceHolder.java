// Stand-in for Glide's ActiveResources.ResourceWeakReference (as the app calls it): a weak reference to a resource.
package refs;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Glide's version also keeps the key, cacheability and a strong resource; this one holds just the
 * weak referent.
 */
public class ReferenceHolder extends WeakReference<Object> {
    public ReferenceHolder(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
