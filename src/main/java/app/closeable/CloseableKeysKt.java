package app.closeable;

import internal.Intrinsics;

import reflect.KClass;

public abstract class CloseableKeysKt {
    /**
     * Derives a String key from a KClass. The receiver must not be null.
     */
    public static final String key(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        return kClass.a();
    }
}
