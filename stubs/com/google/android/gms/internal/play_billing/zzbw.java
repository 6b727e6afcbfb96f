// Stand-in for Play Billing's shaded ImmutableList (as the app calls it).
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

public class zzbw<E> extends AbstractList<E> {
    private final ArrayList<E> items;

    private zzbw(Collection<? extends E> items) {
        this.items = new ArrayList<>(items);
    }

    /** copyOf */
    public static <E> zzbw<E> j(Collection<? extends E> items) {
        // Null elements are kept here, whereas Guava's ImmutableList.copyOf throws
        // NullPointerException on them.
        return new zzbw<>(items);
    }

    /** of() */
    public static <E> zzbw<E> k() {
        return new zzbw<>(new ArrayList<E>());
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public l<E> listIterator(int index) {
        return new l<>(items, index);
    }
}
