/*
 * Adapts a Kotlin function to a LiveData Observer, so each value the LiveData delivers is passed
 * to that function. Equality and the hash follow the wrapped function, so two wrappers around the
 * same function count as the same observer.
 */
package app.drama.ui2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData Observer that hands every new value to the wrapped Kotlin function.
 */
final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed unchanged, and the callers' functions cast it to the type they
        // expect.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
