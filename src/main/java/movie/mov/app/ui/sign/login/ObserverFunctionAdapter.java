/*
 * Adapts a Kotlin one-argument function to the lifecycle Observer interface: each value delivered
 * to onChanged is passed straight to the wrapped function. Equality and hash code come from the
 * wrapped function, so two adapters around the same function instance compare equal and hash
 * alike.
 */
package movie.mov.app.ui.sign.login;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Wraps a one-argument function as a lifecycle observer.
final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverFunctionAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality needs the other object to be both an Observer and a FunctionAdapter, so a null
        // or any other type gives false.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
