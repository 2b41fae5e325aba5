/*
 * Lets a Kotlin one-argument function act as a LiveData Observer. Each onChanged call passes the
 * value to the function and ignores its return. Identity follows the wrapped function, so wrappers
 * sharing one function are equal and hash alike.
 */
package movie.mov.app.ui.sign.forgot;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class RecoverCodeObserver implements Observer, FunctionAdapter {
    private final Function1 function;
    
    RecoverCodeObserver(Function1 function) {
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
        // Accepts only objects that are both Observer and FunctionAdapter, then compares the
        // delegates.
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
