package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.drama2.ApiError
import storage.SecureStorage
import java.util.HashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    protected val app: Application
        get() = getApplication()

    /**
     * Builds a new SecureStorage on every read, so each access re-reads and decodes the stored
     * "token" entry. With no stored token it is blank, so callers can skip requests that need one.
     */
    protected val bearerToken: String
        get() {
            val storage = SecureStorage(app, HashMap())
            val token = storage.decode(storage.read("token"))
            return if (token.isNullOrBlank()) "" else "Bearer $token"
        }

    val loadingState = MutableLiveData(false)
    // Throwables from failed calls, and message Strings from the form checks.
    val errors = LiveEvent<Any>()

    // Returns the success value; otherwise reports the failure (or a missing value) and returns null.
    protected fun <T> Result<T>.unwrapResult(): T? {
        val value = getOrNull()
        if (value != null && isSuccess) {
            return value
        }
        // A success holding null also lands here with a null error, which handleError reports as
        // ApiError.NetworkError.
        handleError(exceptionOrNull())
        return null
    }

    fun launchScope(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = { handleError(it) },
        onComplete: () -> Unit = { },
    ) {
        viewModelScope.launch(ExceptionHandler(onError)) {
            withContext(Dispatchers.IO) {
                // runCatching absorbs failures of block, so onError sees them and onComplete still
                // runs; the handler only gets what escapes outside it. A cancelled scope (the view
                // model cleared) ends here instead, reporting nothing.
                runCatching { block() }
                    .onFailure { ensureActive(); onError(it) }
                onComplete()
            }
        }
    }

    fun launchWithLoading(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = { handleError(it) },
        onComplete: () -> Unit = { },
    ) {
        viewModelScope.launch(LoadingExceptionHandler(onError)) {
            withContext(Dispatchers.IO) {
                loadingState.postValue(true)
                runCatching { block() }
                    .onFailure { ensureActive(); onError(it) }
                // Reached whether block succeeded or failed, because runCatching has already
                // absorbed the failure, unless the scope was cancelled. Posted, as this runs on the
                // IO dispatcher.
                loadingState.postValue(false)
                onComplete()
            }
        }
    }

    /**
     * Forwards exceptions that escape the coroutine to the same onError callback.
     */
    private class ExceptionHandler(private val onError: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }

    private class LoadingExceptionHandler(private val onError: (Throwable) -> Unit) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }

    protected fun handleError(error: Throwable?) {
        // Null becomes ApiError.NetworkError, so errors never emits null.
        val safeError = error ?: ApiError.NetworkError(null)
        safeError.printStackTrace()
        // Posted: onError runs on the IO dispatcher.
        errors.postValue(safeError)
    }
}
