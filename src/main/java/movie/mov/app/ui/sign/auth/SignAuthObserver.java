/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: onChanged forwards each value to
 * the function and drops its result. Equality and hash code come from the wrapped function, so two
 * wrappers around the same function compare equal.
 */
package movie.mov.app.ui.sign.auth;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SignAuthObserver implements Observer, FunctionAdapter {
    private final Function1 function;
    
    SignAuthObserver(Function1 function) {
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
    
    /**
     * Equal to any object that is both an Observer and a FunctionAdapter whose delegate equals
     * this one's.
     */
    @Override
    public final boolean equals(Object obj) {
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
