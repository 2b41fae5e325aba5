/*
 * Turns a Kotlin class into a string key, namely its qualified name, which is null for local or
 * anonymous classes.
 */
package app.closeable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

public abstract class CloseableKeysKt {
    public static final String key(KClass kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        return kClass.getQualifiedName();
    }
}
