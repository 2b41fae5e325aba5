package movie.mov.app.data.api.response

/**
 * 首页最近观看列表项 DTO。
 */
data class HomeRecentWatchedResponse(
    val completed: Int?,
    val coverPicture: String?,
    val coverPictureId: String?,
    val creatorId: String?,
    val creatorName: LanguageResponse?,
    val description: LanguageResponse?,
    val dramaKey: String?,
    val dramaNo: Int?,
    val endDate: String?,
    val episode: Int?,
    val intro: LanguageResponse?,
    val isComingSoon: Boolean?,
    val isLimit: Boolean?,
    val isOver: Boolean?,
    val isPending: Boolean?,
    val isRegionLimited: Boolean?,
    val isSingleElement: Boolean?,
    val playBack: Int?,
    val shortId: Int?,
    val shortName: LanguageResponse?,
    val startDate: String?,
    val status: Int?,
    val type: Int?,
    val updateAt: String?
)
