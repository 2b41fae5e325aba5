/*
 * Live view of a MapBuilder's entries. Size, lookup, iteration, clearing and removal all go
 * straight to the backing builder, so changes show in both directions. Every add path throws
 * UnsupportedOperationException.
 */
package util.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class MapEntrySet extends EntrySetBase {
    private final MapBuilder backing;

    public MapEntrySet(MapBuilder backing) {
        Intrinsics.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public boolean add(Object element) {
        // The cast runs first, so a non-entry throws ClassCastException; an entry reaches
        // addEntry, which always throws.
        return addEntry((Map.Entry) element);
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
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The backing builder checks the whole collection, rather than this set checking entry by
        // entry.
        return backing.containsAllEntries(elements);
    }

    @Override
    public int getSize() {
        return backing.size();
    }

    @Override
    public boolean hasEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.containsEntry(element);
    }

    @Override
    public boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public Iterator iterator() {
        return backing.entriesIterator();
    }

    @Override
    public boolean removeEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return backing.removeEntry(element);
    }

    public boolean addEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The backing builder's mutability check runs before the inherited removeAll starts, so it
        // applies even when elements is empty.
        backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        backing.checkIsMutable();
        // Same order as removeAll: the check runs first, then the inherited retainAll keeps only
        // entries that are also in elements.
        return super.retainAll(elements);
    }
}
