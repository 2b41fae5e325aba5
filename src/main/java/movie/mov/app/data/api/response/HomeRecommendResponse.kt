package movie.mov.app.data.api.response

/**
 * 首页推荐列表项 DTO。
 */
data class HomeRecommendResponse(
    val shortId: Int?,
    val shortName: LanguageResponse?,
    val coverPicture: String?,
    val coverPictureId: String?,
    val startDate: String?,
    val endDate: String?,
    val sort: Int?,
    val category: Int?,
    val ageRating: Int?,
    val status: Int?,
    val isWarning: Boolean?,
    val createAt: String?,
    val tag: List<LanguageResponse>?
)
