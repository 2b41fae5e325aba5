/*
 * Holds one newly released short as the API returns it, with every field nullable.
 */
package movie.mov.app.data.api.response

/**
 * sort is typed Any?, so callers must check its type before using it.
 */
data class HomeNewReleaseResponse(
    val ageRating: Int?,
    val category: Int?,
    val coverPicture: String?,
    val coverPictureId: String?,
    val createAt: String?,
    val endDate: String?,
    val isWarning: Boolean?,
    val shortId: Int?,
    val shortName: LanguageResponse?,
    val sort: Any?,
    val startDate: String?,
    val status: Int?
)
