package f8

import app.drama2.ApiError
import movie.mov.app.data.api.response.LanguageResponse
import java.util.Locale

/**
 * Shared parts of the remote sources: the failure result and the choice of text for the device
 * language.
 */
open class BaseRemoteSource {

    /**
     * A failed or empty answer as a failed Result; without an exception (no data) it is
     * [ApiError.EmptyBody].
     */
    protected fun <T> handleFailure(error: Throwable?): Result<T> {
        return Result.failure(error ?: ApiError.EmptyBody.INSTANCE)
    }

    /**
     * The text in the device language (Chinese for "zh", English otherwise); when that one is
     * missing or blank, the other language's text.
     */
    protected fun translate(text: LanguageResponse): String? {
        val chinese = Locale.getDefault().language == "zh"
        val preferred = if (chinese) text.zh else text.en
        val other = if (chinese) text.en else text.zh
        return if (preferred.isNullOrBlank()) other else preferred
    }
}
