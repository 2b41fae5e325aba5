/*
 * Wraps an insertion-ordered LinkedHashMap with a one-way read-only flag. Every mutating method,
 * including remove through its iterators, calls checkIsMutable first, while reads keep working
 * after build. The iterators wrap the map's own key, value and entry iterators, so they follow
 * insertion order.
 */
package util.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Map under construction that MapKeySet, MapValues and MapEntrySet view. build freezes it, after
 * which every mutation throws UnsupportedOperationException.
 */
public final class MapBuilder {
    private final LinkedHashMap map = new LinkedHashMap();
    private boolean isReadOnly;

    public final MapBuilder build() {
        // Nothing resets the flag, so freezing cannot be undone. build returns this rather than a
        // copy, so views over it freeze as well.
        this.isReadOnly = true;
        return this;
    }

    public final void checkIsMutable() {
        if (this.isReadOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public final Object put(Object key, Object value) {
        checkIsMutable();
        return this.map.put(key, value);
    }

    public final int size() {
        return this.map.size();
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final boolean containsKey(Object key) {
        return this.map.containsKey(key);
    }

    public final boolean containsValue(Object value) {
        return this.map.containsValue(value);
    }

    /**
     * True only when the key is mapped to an equal value.
     */
    public final boolean containsEntry(Map.Entry entry) {
        // containsKey is checked first so that a key mapped to null is told apart from an absent
        // key: with {a=null}, the entry (a, null) gives true and (b, null) gives false.
        return this.map.containsKey(entry.getKey()) && Objects.equals(this.map.get(entry.getKey()), entry.getValue());
    }

    /**
     * Anything that is not an entry held here gives false.
     */
    public final boolean containsAllEntries(Collection elements) {
        for (Object element : elements) {
            // An empty collection gives true.
            if (!(element instanceof Map.Entry) || !containsEntry((Map.Entry) element)) {
                return false;
            }
        }
        return true;
    }

    public final void clear() {
        checkIsMutable();
        this.map.clear();
    }

    public final boolean removeKey(Object key) {
        checkIsMutable();
        // Checking containsKey first makes the result true even for a key mapped to null, which
        // the return value of remove alone could not show.
        if (!this.map.containsKey(key)) {
            return false;
        }
        this.map.remove(key);
        return true;
    }

    /**
     * Drops the first mapping, in insertion order, that holds the value.
     */
    public final boolean removeValue(Object value) {
        checkIsMutable();
        // Removing through the values iterator drops the whole mapping. For example, with {a=1,
        // b=1}, removing 1 drops only a.
        Iterator iterator = this.map.values().iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next(), value)) {
                iterator.remove();
                return true;
            }
        }
        return false;
    }

    public final boolean removeEntry(Map.Entry entry) {
        checkIsMutable();
        if (!containsEntry(entry)) {
            return false;
        }
        // Reached only when both key and value match, so a key that holds a different value is
        // left in place.
        this.map.remove(entry.getKey());
        return true;
    }

    public final Iterator keysIterator() {
        return new Itr(this.map.keySet().iterator());
    }

    public final Iterator valuesIterator() {
        return new Itr(this.map.values().iterator());
    }

    public final Iterator entriesIterator() {
        return new Itr(this.map.entrySet().iterator());
    }

    /**
     * Iterator whose remove goes to the builder once it is checked to be mutable.
     */
    private final class Itr implements Iterator {
        private final Iterator iterator;

        Itr(Iterator iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public Object next() {
            return this.iterator.next();
        }

        @Override
        public void remove() {
            // The check runs before delegating, so after build a remove throws before touching the
            // map.
            checkIsMutable();
            this.iterator.remove();
        }
    }
}
