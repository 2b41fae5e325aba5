package movie.mov.app.data.api.response

/**
 * Multilingual text as the server sends it: one entry per language, any of them may be missing.
 */
data class LanguageResponse(
    val zh: String?,
    val en: String?
)
