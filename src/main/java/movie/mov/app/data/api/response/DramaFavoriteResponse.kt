/*
 * Holds a single nullable test string and no other data.
 */
package movie.mov.app.data.api.response

data class DramaFavoriteResponse(
    val test: String?
)
