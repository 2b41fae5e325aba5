/*
 * Builds a closeable scope that runs on the main thread's immediate dispatcher when one exists and
 * otherwise has no dispatcher of its own.
 */
package app.closeable;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class CloseableScopeKt {
    public static final CloseableCoroutineScope createScope() {
        CoroutineContext coroutineContext;
        try {
            coroutineContext = Dispatchers.getMain().getImmediate();
        } catch (IllegalStateException e) {
            // no main dispatcher available
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        // A SupervisorJob with no parent means one failing child does not cancel its siblings,
        // while close() still cancels them all.
        return new CloseableCoroutineScope(coroutineContext.plus(SupervisorKt.SupervisorJob(null)));
    }
}
