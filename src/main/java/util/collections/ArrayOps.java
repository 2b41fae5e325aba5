/*
 * Static helpers over Object arrays: allocate with a checked capacity, copy to a new length, and
 * null out one slot or a range of slots.
 */
package util.collections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayOps {
    public static final Object[] createArray(int capacity) {
        // Zero gives an empty array; only a negative capacity is rejected.
        if (capacity >= 0) {
            return new Object[capacity];
        }
        throw new IllegalArgumentException("capacity must be non-negative.");
    }

    public static final Object[] copyArray(Object[] array, int newLength) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Growing pads with nulls and shrinking truncates; for example, a length-3 array copied to
        // length 5 has nulls at indexes 3 and 4.
        Object[] copyOf = Arrays.copyOf(array, newLength);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    public static final void nullOutElement(Object[] array, int index) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        array[index] = null;
    }

    /**
     * Clears the half-open range [fromIndex, toIndex). When fromIndex >= toIndex nothing changes.
     */
    public static final void nullOutRange(Object[] array, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // For fromIndex 2 and toIndex 5, slots 2, 3 and 4 are cleared; an index outside the array
        // throws from nullOutElement.
        while (fromIndex < toIndex) {
            nullOutElement(array, fromIndex);
            fromIndex++;
        }
    }
}
