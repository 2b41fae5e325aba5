/*
 * Base for sets of map entries. contains and remove accept any object and return false for
 * anything that is not a Map.Entry. Entries go on to hasEntry or removeEntry, which subclasses
 * implement.
 */
package util.collections;

import java.util.Map;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;

public abstract class EntrySetBase extends AbstractMutableSet {
    @Override
    public final boolean contains(Object element) {
        return !(element instanceof Map.Entry) ? false : containsEntry((Map.Entry) element);
    }

    public final boolean containsEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return hasEntry(element);
    }

    public abstract boolean hasEntry(Map.Entry entry);

    public abstract boolean removeEntry(Map.Entry entry);

    @Override
    public final boolean remove(Object element) {
        return !(element instanceof Map.Entry) ? false : removeEntry((Map.Entry) element);
    }
}
