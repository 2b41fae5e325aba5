/*
 * Wraps a main-looper Handler that posts asynchronous messages in a coroutine dispatcher;
 * createHandler chooses how to obtain such a Handler by API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlers {
    /**
     * Null if building the Handler or the dispatcher throws.
     */
    val mainHandler: HandlerDispatcher? = runCatching {
        createHandler(
            Looper.getMainLooper(),
            async = true
        ).asCoroutineDispatcher()
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, createAsync is called through reflection, and this return
                // exits the function.
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }
            // Below API 28, looks up the hidden constructor whose Boolean argument marks the
            // handler asynchronous.
            runCatching {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            }.map {
                it.newInstance(
                    looper,
                    null,
                    true
                )
            }.getOrElse {
                // If that constructor is missing, falls back to a plain synchronous Handler; any
                // other error propagates.
                if (it is NoSuchMethodException) Handler(looper) else throw it
            }
        } else {
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
