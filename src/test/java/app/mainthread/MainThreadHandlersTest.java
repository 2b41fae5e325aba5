/*
 * Exercises MainThreadHandlers. Its main handler, used as a coroutine dispatcher, must run blocks
 * on the main looper. createHandler must set the asynchronous flag on sent messages exactly as
 * asked.
 */
package app.mainthread;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadHandlersTest {
    @Test
    public void mainHandlerRunsOnTheMainLooper() {
        AtomicBoolean ran = new AtomicBoolean();
        MainThreadHandlers.INSTANCE.getMainHandler().dispatch(EmptyCoroutineContext.INSTANCE,
                () -> ran.set(Looper.myLooper() == Looper.getMainLooper()));
        // Queued work on the main looper runs only when the test idles it; without this the block
        // stays queued and ran is still false.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran.get());
    }

    @Test
    public void createHandlerMarksMessagesAsyncOnlyWhenAsked() {
        Looper main = Looper.getMainLooper();
        assertTrue(sent(MainThreadHandlers.INSTANCE.createHandler(main, true)).isAsynchronous());
        assertFalse(sent(MainThreadHandlers.INSTANCE.createHandler(main, false)).isAsynchronous());
    }

    /**
     * Builds a message aimed at handler with an empty callback and sends it, so the handler
     * applies its async setting; the same message is returned for inspection.
     */
    private static Message sent(Handler handler) {
        Message m = Message.obtain(handler, () -> { });
        handler.sendMessage(m);
        return m;
    }
}
