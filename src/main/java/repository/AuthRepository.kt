package repository

import android.content.Context
import app.drama2.ApiError
import c8.ApiClient
import c8.apiCall
import model.LoginResult
import movie.mov.app.data.api.request.LoginRequest
import storage.SecureStorage
import java.util.HashMap

/**
 * Sign-in against the content server. A successful login keeps the token in SecureStorage under
 * "token" (where BaseViewModel.bearerToken reads it) and hands it to ApiClient.
 */
class AuthRepository {

    private val api by lazy { ApiClient.createDramaApi() }

    /**
     * Success, or [LoginResult.Error] with the server's message when it refuses the login (or
     * sends no token); network and other failures are a failed Result.
     */
    suspend fun login(context: Context, email: String, password: String): Result<LoginResult> {
        val result = apiCall(api.login(LoginRequest(email, password)))
        val error = result.exceptionOrNull()
        if (error is ApiError.ServerError || error is ApiError.Unauthorized) {
            return Result.success(LoginResult.Error(error.message ?: ""))
        }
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
