/*
 * Holds AutoCloseable objects, keyed by string in a map or unkeyed in a set, and closes them
 * together when clear() runs. After that, setCloseable closes each new object at once instead of
 * storing it. Changes to the map and set happen under the lock, while the volatile closed flag is
 * read outside it.
 */
package app.closeable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CloseableStore {
    private final Set closeables = new LinkedHashSet();
    private final Map keyedCloseables = new LinkedHashMap();
    private final Lock lock = new Lock();
    private volatile boolean closed;

    /**
     * Wraps any exception from close() in a RuntimeException. A null argument, as for a key with
     * no previous value, is ignored.
     */
    private final void closeAndRethrow(AutoCloseable autoCloseable) {
        if (autoCloseable == null) {
            return;
        }
        try {
            autoCloseable.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final AutoCloseable getCloseable(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        synchronized (this.lock) {
            return (AutoCloseable) this.keyedCloseables.get(key);
        }
    }

    public final void setCloseable(String key, AutoCloseable closeable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(closeable, "closeable");
        if (this.closed) {
            closeAndRethrow(closeable);
        } else {
            AutoCloseable previous;
            synchronized (this.lock) {
                previous = (AutoCloseable) this.keyedCloseables.put(key, closeable);
            }
            // close whatever was previously stored under this key
            closeAndRethrow(previous);
        }
    }

    /**
     * The closed flag makes a second call do nothing. Keyed objects are closed first and unkeyed
     * ones second, each in insertion order. An exception from one close propagates and stops the
     * rest.
     */
    public final void clear() {
        if (!this.closed) {
            this.closed = true;
            synchronized (this.lock) {
                Iterator iterator = this.keyedCloseables.values().iterator();
                while (iterator.hasNext()) {
                    closeAndRethrow((AutoCloseable) iterator.next());
                }
                for (AutoCloseable closeable : (Set<AutoCloseable>) this.closeables) {
                    closeAndRethrow(closeable);
                }
                this.closeables.clear();
            }
        }
    }
}
