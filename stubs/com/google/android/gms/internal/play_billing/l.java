// Stand-in for Play Billing's shaded list iterator (as the app calls it): walks a zzbw.
package com.google.android.gms.internal.play_billing;

import java.util.List;
import java.util.ListIterator;

public class l<E> implements ListIterator<E> {
    private final ListIterator<E> it;

    public l(List<E> list, int index) {
        this.it = list.listIterator(index);
    }

    @Override public boolean hasNext() { return it.hasNext(); }
    @Override public E next() { return it.next(); }
    @Override public boolean hasPrevious() { return it.hasPrevious(); }
    @Override public E previous() { return it.previous(); }
    @Override public int nextIndex() { return it.nextIndex(); }
    @Override public int previousIndex() { return it.previousIndex(); }
    @Override public void remove() { throw new UnsupportedOperationException(); }
    @Override public void set(E e) { throw new UnsupportedOperationException(); }
    @Override public void add(E e) { throw new UnsupportedOperationException(); }
}
