/*
 * Holds one detail record as a flat set of read-only fields, with no behaviour of its own beyond
 * what a Kotlin data class generates. Several fields use LanguageResponse, either alone or in
 * lists, and several others are typed Any?.
 */
package movie.mov.app.data.api.response

/**
 * Every property is nullable, so a caller must null-check each value before use. The generated
 * equals, hashCode, toString and copy cover all constructor properties, including the Any? ones.
 */
data class DramaDetailResponse(
    val ageRating: Int?,
    val avatar: Any?,
    val cast: String?,
    val casts: LanguageResponse?,
    val category: LanguageResponse?,
    val completed: Int?,
    val copyright: Any?,
    val coverHorizontalPicture: String?,
    val coverHorizontalPictureId: String?,
    val coverPicture: String?,
    val coverPictureId: String?,
    val creatorName: LanguageResponse?,
    val currentEpisodeIndex: Int?,
    val description: LanguageResponse?,
    val director: String?,
    val directors: LanguageResponse?,
    val dramaKey: Any?,
    val duration: Any?,
    val endDate: String?,
    val episode: Int?,
    val intro: LanguageResponse?,
    val isComingSoon: Boolean?,
    val isLimit: Boolean?,
    val isOver: Boolean?,
    val isPending: Boolean?,
    val isRegionLimited: Boolean?,
    val isSubscribed: Boolean?,
    val isWarning: Boolean?,
    val movieGenreName: LanguageResponse?,
    val movieId: Any?,
    val originalDate: String?,
    val playBack: Int?,
    val previewUrl: Any?,
    val production: List<LanguageResponse>?,
    val shortId: Int?,
    val shortLanguage: String?,
    val shortName: LanguageResponse?,
    val startDate: String?,
    val status: Int?,
    val tag: List<LanguageResponse>?,
    val updateWeekday: LanguageResponse?,
    val writer: String?,
    val writers: LanguageResponse?
)
