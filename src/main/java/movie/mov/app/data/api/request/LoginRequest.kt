/*
 * Holds the email and password that go together as one login request payload.
 */
package movie.mov.app.data.api.request

data class LoginRequest(
    val email: String,
    val password: String
)
