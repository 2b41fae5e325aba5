package recovermodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import c8.ApiClient
import c8.apiCall
import movie.mov.app.data.api.request.VerifyCodeRequest
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Email step of password recovery: nextEvent moves on to the code step with the email entered,
 * once the server was asked to send the recovery code there.
 */
class RecoverEmailViewModel(app: Application) : BaseViewModel(app) {

    private val api by lazy { ApiClient.createDramaApi() }

    val email = MutableLiveData("")
    val messageEvent = LiveEvent<String>()
    val backEvent = LiveEvent<Unit>()
    val nextEvent = LiveEvent<Unit>()

    fun onBack() {
        backEvent.value = Unit
    }

    fun onNext() {
        val enteredEmail = email.value.orEmpty()
        // A failed request is shown as a message and the screen stays.
        launchWithLoading({
            apiCall(api.sendCode(VerifyCodeRequest(enteredEmail, "recover"))).getOrThrow()
            nextEvent.postValue(Unit)
        }, { messageEvent.postValue(it.message) })
    }
}
