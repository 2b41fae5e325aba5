/*
 * A coroutine scope that can be closed. Its context is given at construction, and close() cancels
 * the Job held in that context, which also cancels every coroutine launched in the scope as that
 * Job's children.
 */
package app.closeable;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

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
        JobKt.cancel(getCoroutineContext(), null);
    }
}
