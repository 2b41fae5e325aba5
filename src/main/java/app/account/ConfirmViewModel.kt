package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import model.LoginResult
import repository.AuthRepository
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class ConfirmViewModel(app: Application) : BaseViewModel(app) {

    private val repository = AuthRepository()

    /** The sign-up form's email and password; the fragment sets them from its arguments. */
    var email = ""
    var password = ""
    val code = MutableLiveData("")
    val backEvent = LiveEvent<Unit>()
    val doneEvent = LiveEvent<Unit>()

    fun goBack() {
        backEvent.value = Unit
    }

    /**
     * Sends the same backEvent as goBack, so observers cannot tell the two apart.
     */
    fun onCancel() {
        backEvent.value = Unit
    }

    fun confirm() {
        // Signs up with the typed code; the account is kept as a login keeps it, and a refusal is
        // reported through errors.
        launchWithLoading({
            when (val result = repository.register(app, email, password, code.value.orEmpty()).unwrapResult()) {
                is LoginResult.Success -> doneEvent.postValue(Unit)
                is LoginResult.Error -> errors.postValue(result.value)
                null -> {}
            }
        })
    }
}
