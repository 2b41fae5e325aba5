/*
 * Generic envelope that wraps a typed data payload with message, code and count, every field
 * nullable.
 */
package movie.mov.app.data.api.response

data class BaseResponse<T>(
    val msg: String?,
    val code: String?,
    val count: Int?,
    val data: T?
)
