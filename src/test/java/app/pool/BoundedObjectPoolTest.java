/*
 * Pins down BoundedObjectPool through its Pool interface. It hands objects back last-in first-out
 * and returns null when empty. It rejects a capacity below one, throws when asked to release an
 * object it already holds, and reports false when full.
 */
package app.pool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundedObjectPoolTest {
    @Test
    public void lastReleasedIsFirstAcquired() {
        Pool pool = new BoundedObjectPool(2);
        Object a = new Object(), b = new Object();
        assertTrue(pool.release(a) && pool.release(b));
        assertSame(b, pool.acquire());
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }

    @Test
    public void errorPaths() {
        assertThrows(IllegalArgumentException.class, () -> new BoundedObjectPool(-1));
        assertThrows(IllegalArgumentException.class, () -> new BoundedObjectPool(0));
        Pool pool = new BoundedObjectPool(1);
        Object a = new Object();
        pool.release(a);
        assertThrows(IllegalStateException.class, () -> pool.release(a));
        Object c = new Object();
        // Capacity is one and a is still held, so c is refused and never comes back from acquire.
        assertFalse(pool.release(c));
        assertSame(a, pool.acquire());
        assertNull(pool.acquire());
    }
}
