// Stand-in for Glide's ActiveResources cleanup job (as the app calls it); the app also uses it as the timeout record of a pending watch message (owner, message, label).
package jobs;

import refs.ReferenceHolder;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleanupTask {
    public final Object referenceQueue;
    public final Object owner;
    public final Object message;
    public final Object label;

    public ReferenceCleanupTask(ReferenceQueue<Object> referenceQueue) {
        this.referenceQueue = referenceQueue;
        this.owner = null;
        this.message = null;
        this.label = null;
    }

    public ReferenceCleanupTask(Object owner, Object message, Object label) {
        this.referenceQueue = null;
        this.owner = owner;
        this.message = message;
        this.label = label;
    }

    public void cleanupReference(ReferenceHolder reference) {
        reference.clear();
    }
}
