/*
 * Login result of token, user id and first-login flag, all nullable, so readers must null-check
 * each.
 */
package movie.mov.app.data.api.response

data class AuthLoginResponse(
    val token: String?,
    val user_id: String?,
    val first_login: Boolean?
)
