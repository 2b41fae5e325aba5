/*
 * Live view of a MapBuilder's keys. Membership, size, iteration, clearing and removal by key are
 * all answered by the backing builder, so changes show in both directions. Adding keys, singly or
 * in bulk, throws UnsupportedOperationException.
 */
package util.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableSet;

public final class MapKeySet extends AbstractMutableSet implements Set, KMutableSet {
    private final MapBuilder backing;

    public MapKeySet(MapBuilder backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        backing.clear();
    }

    @Override
    public boolean contains(Object element) {
        // Any object may be passed, and the backing builder answers by key.
        return backing.containsKey(element);
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return backing.keysIterator();
    }

    @Override
    public boolean remove(Object element) {
        // Removing a key removes its whole mapping from the backing builder.
        return backing.removeKey(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The mutability check runs before the inherited removeAll starts, so it applies even when
        // elements is empty.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // Same order as removeAll: the check runs first, then the inherited retainAll keeps only
        // keys that are also in elements.
        return super.retainAll(elements);
    }
}
