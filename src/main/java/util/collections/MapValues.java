/*
 * Live view of a MapBuilder's values as a collection. Lookup, size, iteration, clearing and
 * removal go to the backing builder, so changes show in both directions. Adding values, singly or
 * in bulk, throws UnsupportedOperationException.
 */
package util.collections;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class MapValues extends AbstractMutableCollection implements Collection, KMutableCollection {
    private final MapBuilder backing;

    public MapValues(MapBuilder backing) {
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
        // Membership is answered by the backing builder's containsValue.
        return backing.containsValue(element);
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
        return backing.valuesIterator();
    }

    @Override
    public boolean remove(Object element) {
        // Removal by value is left to the backing builder's removeValue, and its result is
        // returned unchanged.
        return backing.removeValue(element);
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // The mutability check runs before the inherited removeAll starts, so it applies even when
        // elements is empty.
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // Same order as removeAll: the check runs first, then the inherited retainAll keeps only
        // values that are also in elements.
        return super.retainAll(elements);
    }
}
