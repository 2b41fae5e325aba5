package c8

import app.drama2.ApiError
import com.google.gson.Gson
import d8.DramaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import movie.mov.app.data.api.response.BaseResponse
import movie.mov.app.data.api.response.PageResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * Builds the Retrofit client of the content server. [baseUrl] is the setting that says where the
 * server is; runs and tests point it at this machine.
 */
object ApiClient {

    /** The server's base address (ends with "/"). */
    @JvmStatic
    var baseUrl: String = "http://127.0.0.1:8080/"

    /** The "Authorization" header sent with every request once a login has given a token. */
    @JvmStatic
    @Volatile
    var authorization: String? = null

    @JvmStatic
    fun createDramaApi(): DramaApi {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val header = authorization
                val request = chain.request()
                if (header.isNullOrBlank() || request.header("Authorization") != null) {
                    chain.proceed(request)
                } else {
                    chain.proceed(request.newBuilder().header("Authorization", header).build())
                }
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DramaApi::class.java)
    }
}

/** Code of a successful answer in [BaseResponse.code]. */
private const val SUCCESS = "200"

/**
 * Runs the call and gives its data (null when the answer carries none), or a failure typed as
 * [ApiError]: Unauthorized for 401, ServerError with the code and message for other failed
 * answers, EmptyBody when there is no body at all, NetworkError for I/O failures.
 */
suspend fun <T> apiCall(call: Call<BaseResponse<T>>): Result<T?> = withContext(Dispatchers.IO) {
    try {
        val response = call.execute()
        val body = response.body()
        when {
            response.code() == 401 -> Result.failure(ApiError.Unauthorized(401))
            !response.isSuccessful -> {
                val message = runCatching {
                    Gson().fromJson(response.errorBody()?.string(), BaseResponse::class.java)?.msg
                }.getOrNull()
                Result.failure(ApiError.ServerError(response.code(), message))
            }
            body == null -> Result.failure(ApiError.EmptyBody.INSTANCE)
            body.code != SUCCESS ->
                Result.failure(ApiError.ServerError(body.code?.toIntOrNull() ?: response.code(), body.msg))
            else -> Result.success(body.data)
        }
    } catch (e: IOException) {
        Result.failure(ApiError.NetworkError(e.message))
    } catch (e: RuntimeException) {
        Result.failure(ApiError.UnknownError(e.message))
    }
}

/** [apiCall] for a paged answer: gives the page. */
suspend fun <T> apiListCall(call: Call<BaseResponse<PageResponse<T>>>): Result<PageResponse<T>?> = apiCall(call)
