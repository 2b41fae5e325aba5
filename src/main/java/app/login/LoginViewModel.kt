/*
 * Checks the typed username and password, then logs in through the repository inside the base
 * class's loading wrapper and reports the outcome as one-shot events. Local validation messages go
 * to errors, while a server refusal goes to errorEvent, so the screen must watch both.
 */
package app.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import model.LoginResult
import app.res.StringRes
import repository.AuthRepository
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class LoginViewModel(app: Application) : BaseViewModel(app) {

    private val repository = AuthRepository()

    val username = MutableLiveData("")
    val password = MutableLiveData("")
    val showPassword = MutableLiveData(false)
    val loginEvent = LiveEvent<Unit>()
    /**
     * Carries the message of a LoginResult.Error from the server, kept apart from the local checks
     * that use errors.
     */
    val errorEvent = LiveEvent<String>()
    val backEvent = LiveEvent<Unit>()

    fun onBack() {
        backEvent.value = Unit
    }

    fun login() {
        val enteredUsername = username.value
        val enteredPassword = password.value
        // Username is checked first, so with both fields blank only the empty-username message is
        // shown.
        if (enteredUsername.isNullOrBlank()) {
            errors.value = app.getString(StringRes.emptyUsername)
            return
        }
        if (enteredPassword.isNullOrBlank()) {
            errors.value = app.getString(StringRes.emptyPassword)
            return
        }

        launchWithLoading({
            // A failed call unwraps to null and is left to the base view model
            val result = repository.login(app, enteredUsername, enteredPassword).unwrapResult()
            if (result != null) {
                when (result) {
                    is LoginResult.Success -> loginEvent.postValue(Unit)
                    is LoginResult.Error -> errorEvent.postValue(result.value)
                }
            }
        })
    }

    fun toggleShowPassword() {
        // A null value counts as hidden, so the first toggle shows the password.
        showPassword.value = showPassword.value != true
    }
}
