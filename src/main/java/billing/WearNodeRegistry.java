/*
 * Process-wide map reached through the static instance. getWearNode reads the WEAR_NODE entry as a
 * PhotoItem and returns null when nothing was stored under that key.
 */
package billing;

import java.util.HashMap;

import app.dispatch.PhotoItem;

public final class WearNodeRegistry {
    public static final WearNodeRegistry instance = new WearNodeRegistry();
    public final HashMap values = new HashMap();

    public final PhotoItem getWearNode() {
        return (PhotoItem) this.values.get("WEAR_NODE");
    }

    public final void putValue(Object obj, String key) {
        this.values.put(key, obj);
    }
}
