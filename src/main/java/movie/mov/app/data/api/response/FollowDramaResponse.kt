/*
 * Holds one non-null test string, unlike the nullable field in DramaFavoriteResponse.
 */
package movie.mov.app.data.api.response

data class FollowDramaResponse(
    val test: String
)
