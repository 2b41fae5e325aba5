/*
 * Wraps a lazily created DramaApi and turns each endpoint's response into the app's drama display
 * models, always returning a Kotlin Result. Every read method follows one path: apiCall or
 * apiListCall produces a Result, and a failure or a null success value goes to handleFailure with
 * its exception. Otherwise the items are mapped, with null fields defaulted to 0, "" or an empty
 * list, and names, titles and tags passed through translate. The only shared state is the lazy API
 * instance, so the methods may be called in any order.
 */
package f8

import c8.ApiClient
import c8.apiCall
import c8.apiListCall
import d8.DramaApi
import app.drama2.ComingSoonDrama
import app.drama2.DramaCard
import app.drama2.DramaInfo
import app.drama2.DramaStatus
import app.drama2.DramaSummary
import app.drama2.HomeBanner
import app.drama2.HomeCategory
import app.drama2.HomeDrama
import app.drama2.LatestDrama
import app.drama2.RankingDrama
import movie.mov.app.data.api.request.FavoriteRequest

/**
 * 剧集远程数据源
 * 
 * 框架层面的数据源封装，对接 API 并提供类型安全的返回值。
 * 请求失败或返回空数据时交由 [handleFailure] 生成失败结果。
 */
class DramaRemoteSource : BaseRemoteSource() {
    
    /**
     * The API is built on first use of api rather than at construction; Kotlin's default lazy mode
     * is synchronized, so concurrent coroutines end up sharing one instance.
     */
    private val apiDelegate = lazy { createApi() }
    
    companion object {
        private fun createApi(): DramaApi {
            return ApiClient.createDramaApi()
        }
    }
    
    /**
     * The getter reads the delegate on every access, so whichever method runs first triggers
     * createApi.
     */
    private val api get() = apiDelegate.value
    
    /**
     * 设置剧集收藏状态
     * 
     * @param dramaId 剧集ID
     * @param isFavorite 是否收藏
     * @return 请求是否成功
     */
    suspend fun setFavorite(
        dramaId: Int,
        isFavorite: Boolean
    ): Result<Boolean> {
        val request = FavoriteRequest(
            dramaId,
            isFavorite
        )
        // A failed call never becomes a failed Result here: it is reported as
        // Result.success(false), so callers must check the Boolean itself.
        return Result.success(apiCall(api.favorite(request)).isSuccess)
    }
    
    /**
     * 获取最近观看剧集列表
     * 
     * @param token 登录令牌（"Bearer …"）
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @return 最近观看剧集列表
     */
    suspend fun getRecentWatched(
        token: String,
        pageNo: Int,
        pageSize: Int
    ): Result<List<DramaCard>> {
        val result = apiListCall(api.recentWatched(token, pageNo, pageSize))
        // getOrNull is null both on failure and on a successful call with a null body; in the
        // second case exceptionOrNull is null, so handleFailure receives null.
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // A null list yields an empty success. A null entry is kept as the placeholder
        // DramaCard(0, "", "") instead of being dropped.
        return Result.success(listResponse.list?.map { drama ->
            DramaCard(
                drama?.shortId ?: 0,
                drama?.shortName?.let { translate(it) } ?: "",
                drama?.coverPicture ?: ""
            )
        } ?: emptyList())
    }

    /**
     * 获取剧集推荐列表
     *
     * @param pageNo 页码
     * @param language 语言
     * @return 推荐剧集列表
     */
    suspend fun getRecommend(
        pageNo: Int,
        language: String
    ): Result<List<HomeDrama>> {
        val result = apiListCall(api.recommend("", pageNo, language))
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // Null entries are removed before mapping, unlike the ranking and release lists. The
        // fourth HomeDrama value is fixed at 0, and any tag whose translation is null is left out.
        return Result.success(listResponse.list?.filterNotNull()?.map { drama ->
            HomeDrama(
                drama.shortId,
                drama.shortName?.let { translate(it) } ?: "",
                drama.coverPicture ?: "",
                0,
                drama.tag?.mapNotNull { translate(it) } ?: emptyList()
            )
        } ?: emptyList())
    }

    /**
     * 获取排行榜剧集列表
     * 
     * @return 排行榜剧集列表
     */
    suspend fun getRanking(
        pageNo: Int,
        pageSize: Int,
        region: String?,
        language: String,
        rankPartyId: Int?
    ): Result<List<RankingDrama>> {
        // region and rankPartyId are forwarded as given, including null.
        val result = apiListCall(api.ranking(pageNo, pageSize, region, language, rankPartyId))
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // Null entries become RankingDrama placeholders with id 0 and empty fields rather than
        // being skipped.
        return Result.success(listResponse.list?.map { drama ->
            RankingDrama(
                drama?.shortId ?: 0,
                drama?.shortName?.let { translate(it) } ?: "",
                drama?.coverPicture ?: "",
                drama?.tag?.mapNotNull { translate(it) } ?: emptyList()
            )
        } ?: emptyList())
    }

    /**
     * 获取最新发行剧集列表
     * 
     * @return 最新发行剧集列表
     */
    suspend fun getNewRelease(
        pageNo: Int,
        pageSize: Int,
        region: String?,
        language: String
    ): Result<List<LatestDrama>> {
        val result = apiListCall(api.newRelease(pageNo, pageSize, region, language))
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // As with rankings, a null entry maps to LatestDrama(0, "", "").
        return Result.success(listResponse.list?.map { drama ->
            LatestDrama(
                drama?.shortId ?: 0,
                drama?.shortName?.let { translate(it) } ?: "",
                drama?.coverPicture ?: ""
            )
        } ?: emptyList())
    }
    
    /**
     * 获取即将上线剧集列表
     * 
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param region 地区
     * @param language 语言
     * @return 即将上线剧集列表
     */
    suspend fun getComingSoon(
        pageNo: Int,
        pageSize: Int,
        region: String?,
        language: String
    ): Result<List<ComingSoonDrama>> {
        val result = apiListCall(api.comingSoon(pageNo, pageSize, region, language))
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // isSubscribed == true turns both null and false into false, and a missing startDate
        // becomes "".
        return Result.success(listResponse.list?.map { drama ->
            ComingSoonDrama(
                drama?.shortId ?: 0,
                drama?.shortName?.let { translate(it) } ?: "",
                drama?.coverPicture ?: "",
                drama?.startDate ?: "",
                drama?.isSubscribed == true
            )
        } ?: emptyList())
    }
    
    /**
     * 获取剧集详情
     * 
     * @param dramaId 剧集ID
     * @return 剧情详情
     */
    suspend fun getDramaDetail(dramaId: Int): Result<DramaInfo> {
        // Uses apiCall because the endpoint returns a single object, not a paged list.
        val result = apiCall(api.detail(dramaId))
        val dramaDetail = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // If the response has no shortId, the requested dramaId is used instead, so the returned
        // id is never missing.
        return Result.success(
            DramaInfo(
                dramaDetail.shortId ?: dramaId,
                dramaDetail.shortName?.let { translate(it) } ?: "",
                dramaDetail.tag?.mapNotNull { it?.let {
                    // Null tag and production entries, and entries whose translation is null, are
                    // dropped.
                    translate(it) } } ?: emptyList(),
                dramaDetail.production?.mapNotNull { it?.let { translate(it) 
                } } ?: emptyList(),
                when {
                    // The order of the checks matters. A drama with isComingSoon true and
                    // completed == 2 reports COMING_SOON. Any completed value other than 2,
                    // including null, gives ONGOING.
                    dramaDetail.isComingSoon == true -> DramaStatus.COMING_SOON
                    dramaDetail.completed == 2 -> DramaStatus.COMPLETED
                    else -> DramaStatus.ONGOING
                },
                dramaDetail.episode ?: 0
            )
        )
    }
    
    /**
     * 获取首页分类列表
     * 
     * @param region 地区
     * @return 首页分类列表
     */
    suspend fun getCategories(region: String?): Result<List<HomeCategory>> {
        // A null region is sent as "" here, whereas getBanners forwards null unchanged.
        val result = apiCall(api.categories(region ?: ""))
        val categories = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // Each null category becomes HomeCategory("", 0, "", emptyList()). The fourth field is
        // always empty at this point.
        return Result.success(categories.map { category ->
            HomeCategory(
                category?.appHomePageMenu ?: "",
                category?.id ?: 0,
                category?.title?.let { translate(it) }  ?: "",
                emptyList()
            )
        })
    }
    
    /**
     * 获取指定分类下的剧集列表
     * 
     * @param pageNo 页码
     * @param pageSize 每页条数
     * @param region 地区
     * @param categoryId 分类ID
     * @return 剧集列表
     */
    suspend fun getDramas(
        pageNo: Int,
        pageSize: Int,
        region: String?,
        categoryId: String
    ): Result<List<DramaSummary>> {
        // A null region is sent as "" here, as in getCategories.
        val result = apiListCall(api.dramas(pageNo, pageSize, region ?: "", categoryId))
        val listResponse = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // filterNotNull has already removed null entries, so every element that reaches map is
        // non-null.
        return Result.success(listResponse.list?.filterNotNull()?.map { drama ->
            DramaSummary(
                drama?.shortId ?: 0,
                drama?.shortName?.let { translate(it) } ?: "",
                drama?.coverPicture ?: "",
            )
        } ?: emptyList())
    }
    
    /**
     * 获取首页 Banner 列表
     * 
     * @param region 地区
     * @return Banner 列表
     */
    suspend fun getBanners(region: String?): Result<List<HomeBanner>> {
        // region is forwarded unchanged, even when it is null.
        val result = apiCall(api.banners(region))
        val banners = result.getOrNull() ?: return handleFailure(result.exceptionOrNull())
        // typeId, picture and type are copied without defaults. Only shortName is translated and
        // falls back to "".
        return Result.success(banners.map { banner ->
            HomeBanner(
                banner.typeId,
                banner.shortName?.let { translate(it) } ?: "",
                banner.picture,
                banner.type
            )
        })
    }
}
