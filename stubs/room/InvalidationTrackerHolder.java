// Stand-in for AndroidX Room's InvalidationTracker (as the app calls it): tracks which tables changed.
package room;

import android.database.sqlite.SQLiteStatement;

import collection.SafeIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class InvalidationTrackerHolder {
    public final TrackedDatabase tracker;
    public SQLiteStatement pendingCleanup;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    /**
     * Unlike Room's SafeIterableMap, this is a plain list, so nothing here keeps observer keys
     * unique.
     */
    public final ArrayList<Map.Entry<Object, ObserverEntry>> observerList = new ArrayList<>();
    public final Iterable<Map.Entry<Object, ObserverEntry>> observers = new Iterable<Map.Entry<Object, ObserverEntry>>() {
        @Override
        public Iterator<Map.Entry<Object, ObserverEntry>> iterator() {
            return new SafeIterator<>(observerList);
        }
    };

    public InvalidationTrackerHolder(TrackedDatabase tracker) {
        this.tracker = tracker;
    }

    public boolean isValid() {
        return tracker.database.helper != null && tracker.database.getWritableDatabase().delegate.isOpen();
    }
}
