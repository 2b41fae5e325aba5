/*
 * Describes one drama entry; every field is nullable, including the shortId key and the
 * LanguageResponse name.
 */
package movie.mov.app.data.api.response

/**
 * The createAt, startDate and endDate values stay raw strings, and this class does not parse them.
 */
data class DramaResponse(
    val ageRating: Int?,
    val category: Int?,
    val coverPicture: String?,
    val coverPictureId: String?,
    val createAt: String?,
    val endDate: String?,
    val isWarning: Boolean?,
    val shortId: Int?,
    val shortName: LanguageResponse?,
    val sort: Int?,
    val startDate: String?,
    val status: Int?
)
