/*
 * Bundles an email address with a free-form type string as one request payload.
 */
package movie.mov.app.data.api.request

data class VerifyCodeRequest(
    val email: String,
    val type: String
)
