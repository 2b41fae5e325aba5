package reset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.account.passwordError
import c8.ApiClient
import c8.apiCall
import movie.mov.app.data.api.request.LoginRequest
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Last step of password recovery. Messages go through errors; back emits navigationEvent, a reset
 * that the server took emits doneEvent, and each password field is shown or masked by its own
 * visibility flag.
 */
class ResetPasswordViewModel(app: Application) : BaseViewModel(app) {

    private val api by lazy { ApiClient.createDramaApi() }

    /** The email and the recovery code typed on the code step; the fragment sets them from its arguments. */
    var email = ""
    var code = ""
    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val passwordVisibility = MutableLiveData(false)
    val confirmPasswordVisibility = MutableLiveData(false)
    val navigationEvent = LiveEvent<Unit>()
    val doneEvent = LiveEvent<Unit>()

    /** Checks the passwords as the sign-up form does, then sends the new one with email and code. */
    fun submit() {
        val newPassword = password.value.orEmpty()
        passwordError(newPassword, confirmPassword.value)?.let { errors.value = it; return }
        launchWithLoading({
            apiCall(api.resetPassword(LoginRequest(email, newPassword), code)).getOrThrow()
            doneEvent.postValue(Unit)
        })
    }

    fun onBackPressed() {
        navigationEvent.value = Unit
    }

    fun togglePasswordVisibility() {
        passwordVisibility.value = passwordVisibility.value != true
    }

    fun toggleConfirmPasswordVisibility() {
        confirmPasswordVisibility.value = confirmPasswordVisibility.value != true
    }
}
