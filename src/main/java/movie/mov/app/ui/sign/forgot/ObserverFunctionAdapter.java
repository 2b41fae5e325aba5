package movie.mov.app.ui.sign.forgot;

import androidx.lifecycle.C_2;

import l7.c_2;

import y7.l_2;

import z7.m_2;
import z7.s_2;

// Wraps a one-argument function as a lifecycle observer.
final class ObserverFunctionAdapter implements C_2,  m_2 {
    /**
     * Held so equality and hashing can compare the wrapped function.
     */
    private final l_2 function;

    ObserverFunctionAdapter(l_2 function) {
        // The function is checked before being stored.
        s_2.e(function, "function");
        this.function = function;
    }

    @Override
    public final c_2 a() {
        return function;
    }

    @Override
    public final void d(Object obj) {
        // Each observed value is passed on unchanged.
        function.b(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects implementing both interfaces are compared, and only by their wrapped
        // functions.
        if (obj instanceof C_2 && obj instanceof m_2) {
            return s_2.a(a(), ((m_2) obj).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same value equals compares, keeping the two consistent.
        return a().hashCode();
    }
}
