/*
 * Adapts a single-argument Kotlin function to a LiveData Observer, forwarding each emitted value
 * and discarding the function's result. Equality and hashing use the wrapped function, so two
 * adapters built on one function count as equal.
 */
package movie.mov.app.ui.sign.forgot;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class RecoverEmailObserver implements Observer, FunctionAdapter {
    private final Function1 function;
    
    RecoverEmailObserver(Function1 function) {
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
        // Other observers without a function delegate are never equal to this one.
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
