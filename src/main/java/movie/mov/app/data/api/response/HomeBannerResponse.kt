/*
 * Holds one home-screen banner record as the API returns it. Every field is nullable, so code that
 * reads it must handle absent values.
 */
package movie.mov.app.data.api.response

/**
 * deleteFlag is typed Any?, so its JSON shape is not fixed here, and shortName nests a
 * LanguageResponse.
 */
data class HomeBannerResponse(
    val bannerId: String?,
    val bannerSort: Int?,
    val createAt: String?,
    val createBy: String?,
    val deleteFlag: Any?,
    val endDate: String?,
    val imageType: Int?,
    val name: String?,
    val picture: String?,
    val pictureFileId: String?,
    val scene: Int?,
    val shortName: LanguageResponse?,
    val startDate: String?,
    val status: Int?,
    val type: Int?,
    val typeId: String?,
    val updateAt: String?,
    val updateBy: String?
)
