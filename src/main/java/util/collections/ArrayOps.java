package util.collections;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class ArrayOps {
    /**
     * Rejects a negative capacity with IllegalArgumentException. Zero gives an empty array.
     */
    public static final Object[] createArray(int i) {
        if (i >= 0) {
            return new Object[i];
        }
        throw new IllegalArgumentException("capacity must be non-negative.");
    }

    public static final Object[] copyArray(Object[] objArr, int i) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        // A shorter length truncates, and a longer one pads with nulls. For example, 3 elements
        // copied to 5 gives two trailing nulls.
        Object[] copyOf = Arrays.copyOf(objArr, i);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    public static final void nullOutElement(Object[] objArr, int i) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        objArr[i] = null;
    }

    /**
     * Clears the half-open range [i, i2). When i >= i2 nothing changes.
     */
    public static final void nullOutRange(Object[] objArr, int i, int i2) {
        Intrinsics.checkNotNullParameter(objArr, "<this>");
        while (i < i2) {
            nullOutElement(objArr, i);
            i++;
        }
    }
}
