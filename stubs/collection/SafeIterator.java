// Stand-in for AndroidX arch-core's SafeIterableMap iterator (as the app calls it): iterates a snapshot.
package collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class SafeIterator<T> implements Iterator<T> {
    private final Iterator<T> it;

    public SafeIterator(Collection<T> items) {
        // Removed items still appear, unlike SafeIterableMap's iterators.
        this.it = new ArrayList<>(items).iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public T next() {
        return it.next();
    }
}
