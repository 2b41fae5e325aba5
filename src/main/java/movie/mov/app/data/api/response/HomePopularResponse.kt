/*
 * Carries a single required, non-nullable String field named test.
 */
package movie.mov.app.data.api.response

data class HomePopularResponse(
    val test:String
)
