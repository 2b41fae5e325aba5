package app.closeable;

import coroutines.CoroutineScope;
import coroutines.JobKt;

import context.CoroutineContext;

import internal.Intrinsics;

/**
 * Coroutine scope that can be closed. Closing cancels the Job held in its context.
 */
public final class CloseableCoroutineScope implements AutoCloseable, CoroutineScope {
    private final CoroutineContext context;

    public CloseableCoroutineScope(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.context = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public void close() {
        // If the context holds no Job, cancel does nothing.
        JobKt.cancel$default(getCoroutineContext(), null, 1, null);
    }
}
