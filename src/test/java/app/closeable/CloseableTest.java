/*
 * Exercises CloseableStore, the coroutine scope from createScope, and ScopeViewModelFactory. The
 * store is expected to close a replaced value at once. clear closes the remaining values once,
 * even if it is called twice. A value set after clear is closed immediately, and a close failure
 * comes out of clear as a RuntimeException that wraps the original exception.
 */
package app.closeable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class CloseableTest {
    public static class Model extends ViewModel {
    }

    @Test
    public void storeClosesReplacedClearedAndLateCloseables() {
        List<String> closed = new ArrayList<>();
        CloseableStore store = new CloseableStore();
        // Each closeable records its label, so the list shows which values were closed and in what
        // order.
        store.setCloseable("k", () -> closed.add("old"));
        AutoCloseable current = () -> closed.add("new");
        store.setCloseable("k", current);
        store.setCloseable("j", () -> closed.add("j"));
        assertSame(current, store.getCloseable("k"));
        assertEquals(List.of("old"), closed);
        store.clear();
        // The second clear must not close anything again, so the list still holds three entries
        // afterwards.
        store.clear();
        assertEquals(List.of("old", "new", "j"), closed);
        // The store is already cleared, so this value is closed during setCloseable itself.
        store.setCloseable("late", () -> closed.add("late"));
        assertEquals("late", closed.get(3));
    }

    @Test
    public void closeFailureIsWrappedInRuntimeException() {
        CloseableStore store = new CloseableStore();
        IOException cause = new IOException("boom");
        store.setCloseable("k", () -> { throw cause; });
        RuntimeException e = assertThrows(RuntimeException.class, store::clear);
        assertSame(cause, e.getCause());
    }

    @Test
    public void scopeWithoutMainDispatcherIsCancelledOnClose() {
        // Plain JUnit gives no Android main dispatcher, yet createScope is expected to return a
        // scope whose job close cancels.
        CloseableCoroutineScope scope = CloseableScopeKt.createScope();
        scope.close();
        assertTrue(JobKt.getJob(scope.getCoroutineContext()).isCancelled());
    }

    @Test
    public void factoryCreatesViewModelFromItsClass() {
        ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), ScopeViewModelFactory.INSTANCE);
        Model model = provider.get(Model.class);
        // The provider keeps the first instance, so a second get returns the same model.
        assertSame(model, provider.get(Model.class));
        // key() is expected to give the dotted nested name, with a dot rather than $ before Model.
        assertEquals("app.closeable.CloseableTest.Model", CloseableKeysKt.key(Reflection.getOrCreateKotlinClass(Model.class)));
    }
}
