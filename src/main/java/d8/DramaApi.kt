/*
 * Declares the Retrofit calls to the content and sign-in server: home sections, drama detail,
 * categories and listings, favorites, and login, email codes, sign-up and password reset. Every
 * call returns a Call of a BaseResponse envelope, which apiCall in c8 runs to unwrap the data or
 * map failures to ApiError. Paged calls wrap their data in a PageResponse. recentWatched is the
 * only call that takes an Authorization parameter. The others get the header from the ApiClient
 * interceptor, which adds it only when a token is set.
 */
package d8

import movie.mov.app.data.api.request.FavoriteRequest
import movie.mov.app.data.api.request.LoginRequest
import movie.mov.app.data.api.request.VerifyCodeRequest
import movie.mov.app.data.api.response.AuthLoginResponse
import movie.mov.app.data.api.response.BaseResponse
import movie.mov.app.data.api.response.DramaCategoryResponse
import movie.mov.app.data.api.response.DramaDetailResponse
import movie.mov.app.data.api.response.DramaFavoriteResponse
import movie.mov.app.data.api.response.DramaResponse
import movie.mov.app.data.api.response.HomeBannerResponse
import movie.mov.app.data.api.response.HomeComingSoonResponse
import movie.mov.app.data.api.response.HomeNewReleaseResponse
import movie.mov.app.data.api.response.HomeRankingResponse
import movie.mov.app.data.api.response.HomeRecentWatchedResponse
import movie.mov.app.data.api.response.HomeRecommendResponse
import movie.mov.app.data.api.response.PageResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The content and sign-in server's calls. Paths are relative to ApiClient.baseUrl; calls that
 * need a user carry "Authorization: Bearer <token>".
 */
interface DramaApi {

    /**
     * The favorite call sends its target in the body and takes no explicit token.
     */
    @POST("api/drama/favorite")
    fun favorite(@Body request: FavoriteRequest): Call<BaseResponse<DramaFavoriteResponse>>

    /**
     * An explicit token here wins, because the interceptor leaves any request that already has
     * Authorization untouched.
     */
    @GET("api/home/recent-watched")
    fun recentWatched(
        @Header("Authorization") token: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Call<BaseResponse<PageResponse<HomeRecentWatchedResponse>>>

    @GET("api/home/recommend")
    fun recommend(
        @Query("region") region: String?,
        @Query("pageNo") pageNo: Int,
        @Query("language") language: String?
    ): Call<BaseResponse<PageResponse<HomeRecommendResponse>>>

    /**
     * rankPartyId is nullable as well, so a null value asks for the ranking without it.
     */
    @GET("api/home/ranking")
    fun ranking(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("region") region: String?,
        @Query("language") language: String?,
        @Query("rankPartyId") rankPartyId: Int?
    ): Call<BaseResponse<PageResponse<HomeRankingResponse>>>

    @GET("api/home/new-release")
    fun newRelease(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("region") region: String?,
        @Query("language") language: String?
    ): Call<BaseResponse<PageResponse<HomeNewReleaseResponse>>>

    @GET("api/home/coming-soon")
    fun comingSoon(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("region") region: String?,
        @Query("language") language: String?
    ): Call<BaseResponse<PageResponse<HomeComingSoonResponse>>>

    /**
     * The id fills the {shortId} path segment; for example, 42 requests api/drama/42.
     */
    @GET("api/drama/{shortId}")
    fun detail(@Path("shortId") shortId: Int): Call<BaseResponse<DramaDetailResponse>>

    /**
     * This call is not paged: the list comes straight in data, and its elements may be null.
     */
    @GET("api/home/categories")
    fun categories(@Query("region") region: String?): Call<BaseResponse<List<DramaCategoryResponse?>>>

    /**
     * categoryId is non-null, so every listing request sends it.
     */
    @GET("api/home/dramas")
    fun dramas(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("region") region: String?,
        @Query("categoryId") categoryId: String
    ): Call<BaseResponse<PageResponse<DramaResponse>>>

    /**
     * This call is also unpaged and returns one plain list of banners for the region.
     */
    @GET("api/home/banners")
    fun banners(@Query("region") region: String?): Call<BaseResponse<List<HomeBannerResponse>>>

    /**
     * Login sends the same LoginRequest body that register and resetPassword use.
     */
    @POST("api/auth/login")
    fun login(@Body request: LoginRequest): Call<BaseResponse<AuthLoginResponse>>

    /** Sends a code to the email; type is "register" or "recover". */
    @POST("api/auth/code")
    fun sendCode(@Body request: VerifyCodeRequest): Call<BaseResponse<Any>>

    /** Signs up with the "register" code that was sent to the email. */
    @POST("api/auth/register")
    fun register(@Body request: LoginRequest, @Query("code") code: String): Call<BaseResponse<AuthLoginResponse>>

    /** Sets a new password for an email, with the "recover" code that was sent to it. */
    @POST("api/auth/reset")
    fun resetPassword(@Body request: LoginRequest, @Query("code") code: String): Call<BaseResponse<Any>>
}
