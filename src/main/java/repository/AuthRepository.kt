package repository

import android.content.Context
import app.drama2.ApiError
import c8.ApiClient
import c8.apiCall
import model.LoginResult
import movie.mov.app.data.api.request.LoginRequest
import movie.mov.app.data.api.response.AuthLoginResponse
import storage.SecureStorage
import java.util.HashMap

/**
 * Sign-in against the content server. A successful login or sign-up keeps the token in
 * SecureStorage under "token" (where BaseViewModel.bearerToken reads it) and hands it to ApiClient.
 */
class AuthRepository {

    private val api by lazy { ApiClient.createDramaApi() }

    /**
     * Success, or [LoginResult.Error] when the server sends no token; a refusal (with the
     * server's message), network and other failures are a failed Result.
     */
    suspend fun login(context: Context, email: String, password: String): Result<LoginResult> =
        keepToken(context, apiCall(api.login(LoginRequest(email, password))))

    /** Signs up with the code that was sent to the email; the answer is taken as a login's. */
    suspend fun register(context: Context, email: String, password: String, code: String): Result<LoginResult> =
        keepToken(context, apiCall(api.register(LoginRequest(email, password), code)))

    /** Hands a token kept by an earlier login to ApiClient, so requests after a restart carry it. */
    fun restoreToken(context: Context) {
        val storage = SecureStorage(context, HashMap())
        val token = storage.decode(storage.read("token"))
        if (!token.isNullOrBlank()) {
            ApiClient.authorization = "Bearer $token"
        }
    }

    private fun keepToken(context: Context, result: Result<AuthLoginResponse?>): Result<LoginResult> {
        val error = result.exceptionOrNull()
        if (error != null) {
            return Result.failure(error)
        }
        val token = result.getOrNull()?.token
        if (token.isNullOrBlank()) {
            return Result.success(LoginResult.Error(ApiError.EmptyBody.INSTANCE.message ?: ""))
        }
        SecureStorage(context, HashMap()).write("token", token)
        ApiClient.authorization = "Bearer $token"
        return Result.success(LoginResult.Success)
    }
}
