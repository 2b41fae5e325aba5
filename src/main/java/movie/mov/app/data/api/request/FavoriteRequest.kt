/*
 * Pairs a short's integer id with a subscription flag as one request payload.
 */
package movie.mov.app.data.api.request

data class FavoriteRequest(
    val shortId: Int,
    val isSubscribed: Boolean
)
