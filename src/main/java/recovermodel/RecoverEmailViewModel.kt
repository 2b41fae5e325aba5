package recovermodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Email step of password recovery: nextEvent moves on to the code step with the email entered.
 */
class RecoverEmailViewModel(app: Application) : BaseViewModel(app) {

    val email = MutableLiveData("")
    val messageEvent = LiveEvent<String>()
    val backEvent = LiveEvent<Unit>()
    val nextEvent = LiveEvent<Unit>()

    fun onBack() {
        backEvent.value = Unit
    }

    fun onNext() {
        nextEvent.value = Unit
    }
}
