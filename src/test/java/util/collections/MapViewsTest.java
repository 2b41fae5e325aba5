/*
 * Unit tests of the key, value and entry views over a MapBuilder. The views read the builder's
 * entries, remove through to it, refuse additions, and refuse the tested removals once build() has
 * been called. A separate test covers ArrayOps' helpers for creating, copying and nulling out
 * arrays.
 */
package util.collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.AbstractMap.SimpleEntry;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class MapViewsTest {
    /**
     * Three entries where a and c share the value 1, so removing by value has a duplicate to
     * choose between.
     */
    private static MapBuilder builder() {
        MapBuilder b = new MapBuilder();
        b.put("a", 1);
        b.put("b", 2);
        b.put("c", 1);
        return b;
    }

    @Test
    public void viewsReadAndRemoveThroughTheBuilder() {
        MapBuilder b = builder();
        MapKeySet keys = new MapKeySet(b);
        MapValues values = new MapValues(b);
        MapEntrySet entries = new MapEntrySet(b);
        // Keys come out as a, b, c, the order in which they were put.
        assertEquals(Arrays.asList("a", "b", "c"), Arrays.asList(keys.toArray()));
        assertTrue(values.contains(2) && entries.contains(new SimpleEntry<>("b", 2)));
        assertFalse(entries.contains(new SimpleEntry<>("b", 1)));
        // containsAll is false when one element, here the string a, is not an entry, even though
        // the other one is present.
        assertFalse(entries.containsAll(Arrays.asList(new SimpleEntry<>("a", 1), "a")));
        assertTrue(keys.remove("b"));
        assertFalse(b.containsKey("b"));
        // Removing value 1 drops one entry, a, and leaves c, as the next assertion shows.
        assertTrue(values.remove(1));
        assertEquals(Collections.singletonList("c"), Arrays.asList(keys.toArray()));
        // An entry matches only on key and value together: c with 2 is refused, and c with 1 is
        // removed.
        assertFalse(entries.remove(new SimpleEntry<>("c", 2)));
        assertTrue(entries.remove(new SimpleEntry<>("c", 1)));
        b.put("d", 4);
        // Clearing the values view empties the whole builder, including d, which was added after
        // the views were made, so the views read the builder live.
        values.clear();
        assertTrue(b.isEmpty() && keys.isEmpty());
    }

    @Test
    public void addingToAViewThrows() {
        MapBuilder b = builder();
        assertThrows(UnsupportedOperationException.class, () -> new MapKeySet(b).add("x"));
        assertThrows(UnsupportedOperationException.class, () -> new MapValues(b).addAll(Arrays.asList(1)));
        Map.Entry e = new SimpleEntry<>("x", 9);
        assertThrows(UnsupportedOperationException.class, () -> new MapEntrySet(b).add(e));
        // The refused adds leave the builder with its three entries.
        assertEquals(3, b.size());
    }

    @Test
    public void mutationAfterBuildThrows() {
        MapBuilder b = builder().build();
        // After build(), even an empty removeAll throws, as does a remove through a value
        // iterator.
        assertThrows(UnsupportedOperationException.class, () -> new MapKeySet(b).removeAll(Collections.emptyList()));
        assertThrows(UnsupportedOperationException.class, () -> new MapValues(b).retainAll(Collections.emptyList()));
        assertThrows(UnsupportedOperationException.class, () -> new MapEntrySet(b).removeAll(Collections.emptyList()));
        assertThrows(UnsupportedOperationException.class, () -> new MapKeySet(b).remove("a"));
        assertThrows(UnsupportedOperationException.class, () -> new MapValues(b).iterator().remove());
        // Reading still works after build().
        assertEquals(3, new MapEntrySet(b).size());
    }

    @Test
    public void arrayOps() {
        // createArray rejects a negative length but accepts zero.
        assertThrows(IllegalArgumentException.class, () -> ArrayOps.createArray(-1));
        assertEquals(0, ArrayOps.createArray(0).length);
        // copyArray pads with nulls when the new length is larger, and keeps the head when it is
        // smaller.
        Object[] a = ArrayOps.copyArray(new Object[] {1, 2, 3}, 5);
        assertArrayEquals(new Object[] {1, 2, 3, null, null}, a);
        assertArrayEquals(new Object[] {1, 2}, ArrayOps.copyArray(a, 2));
        // Clearing from 1 to 3 leaves 1 at index 0, and a range with start 2 past end 0 leaves the
        // array as it was.
        ArrayOps.nullOutRange(a, 1, 3);
        ArrayOps.nullOutRange(a, 2, 0);
        assertArrayEquals(new Object[] {1, null, null, null, null}, a);
        ArrayOps.nullOutElement(a, 0);
        assertArrayEquals(new Object[5], a);
    }
}
