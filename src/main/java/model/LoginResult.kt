package model

/**
 * Outcome of a login: success, or an error carrying the message to show.
 */
sealed class LoginResult {
    object Success : LoginResult()
    data class Error(val value: String) : LoginResult()
}
