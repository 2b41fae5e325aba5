/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, and onChanged passes each value
 * straight to it. Equality and hash come from the wrapped function, so two wrappers around the
 * same function count as one observer.
 */
package app.drama;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

final class FunctionObserver implements Observer, FunctionAdapter
{
  private final Function1 function;

  FunctionObserver(Function1 function)
  {
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate()
  {
    return function;
  }

  @Override
  public final void onChanged(Object value)
  {
    this.function.invoke(value);
  }

  @Override
  public final boolean equals(Object other)
  {
    if ((other instanceof Observer) && (other instanceof FunctionAdapter))
    {
      return kotlin.jvm.internal.Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }
    return false;
  }

  @Override
  public final int hashCode()
  {
    return this.getFunctionDelegate().hashCode();
  }
}
