package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import c8.ApiClient
import c8.apiCall
import movie.mov.app.data.api.request.VerifyCodeRequest
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class RegisterViewModel(app: Application) : BaseViewModel(app) {

    private val api by lazy { ApiClient.createDramaApi() }

    val email = MutableLiveData("")
    val newPassword = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val rememberMe = MutableLiveData(false)
    val showPassword = MutableLiveData(false)
    // Both fields of the register screen are shown or masked together by showPassword.
    val passwordVisible get() = showPassword
    val confirmPasswordVisible get() = showPassword
    val termsAccepted = MutableLiveData(false)

    val cancelEvent = LiveEvent<Unit>()
    val submitEvent = LiveEvent<Unit>()

    fun toggleTermsAccepted() {
        termsAccepted.value = termsAccepted.value != true
    }

    fun cancel() {
        cancelEvent.value = Unit
    }

    fun submit() {
        val enteredEmail = email.value
        val enteredPassword = newPassword.value
        val enteredConfirmation = confirmPassword.value
        // Only the first failing check sets errors, and then nothing is launched.
        if (enteredEmail.isNullOrBlank()) { errors.value = "rerertwertwert"; return }
        passwordError(enteredPassword, enteredConfirmation)?.let { errors.value = it; return }
        // A null value counts as not accepted.
        if (termsAccepted.value != true) { errors.value = "rerertwertwert"; return }
        // Asks the server to send the sign-up code to the email, then moves on; a failure is
        // reported through errors and the form stays.
        launchWithLoading({
            apiCall(api.sendCode(VerifyCodeRequest(enteredEmail, "register"))).getOrThrow()
            submitEvent.postValue(Unit)
        })
    }

    fun toggleRememberMe() {
        rememberMe.value = rememberMe.value != true
    }

    fun toggleShowPassword() {
        // A null value counts as false, so the first toggle sets true.
        showPassword.value = showPassword.value != true
    }
}

/**
 * The message of the first failing check of a new password and its confirmation, or null when
 * both pass. Shared by the sign-up form and the password reset.
 */
fun passwordError(password: String?, confirmation: String?): String? {
    if (password.isNullOrBlank()) return "rerertwertwert"
    // Bounds are inclusive: 8 to 20 characters pass, while 7 or 21 fail.
    if (password.length < 8 || password.length > 20) return "rerertwertwert"
    if (password != confirmation) return "rerertwertwert"
    return null
}
