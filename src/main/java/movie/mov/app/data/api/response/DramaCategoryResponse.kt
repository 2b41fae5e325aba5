/*
 * Category entry whose title is a LanguageResponse; every field, including the id, is nullable.
 */
package movie.mov.app.data.api.response

data class DramaCategoryResponse(
    val appHomePageMenu: String?,
    val createAt: String?,
    val id: Int?,
    val sort: Int?,
    val title: LanguageResponse?
)
