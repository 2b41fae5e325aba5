package reset

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Last step of password recovery. Messages go through errors; back emits navigationEvent, and each
 * password field is shown or masked by its own visibility flag.
 */
class ResetPasswordViewModel(app: Application) : BaseViewModel(app) {

    val password = MutableLiveData("")
    val confirmPassword = MutableLiveData("")
    val passwordVisibility = MutableLiveData(false)
    val confirmPasswordVisibility = MutableLiveData(false)
    val navigationEvent = LiveEvent<Unit>()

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
