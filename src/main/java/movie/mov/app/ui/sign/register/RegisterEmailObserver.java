/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each value given to onChanged is
 * forwarded to the function, and the function's result is dropped.
 */
package movie.mov.app.ui.sign.register;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class RegisterEmailObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    RegisterEmailObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    /**
     * Equality and hash come from the wrapped function. Any object that is both an Observer and a
     * FunctionAdapter over an equal function counts as equal, including a
     * RegisterVerificationCodeObserver.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
