package recovermodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Code step of password recovery. The fragment sets email from its arguments before start().
 */
class RecoverCodeViewModel(app: Application) : BaseViewModel(app) {

    val email = MutableLiveData<String?>()
    val code = MutableLiveData("")
    val messageEvent = LiveEvent<String>()
    val backEvent = LiveEvent<Unit>()
    val nextEvent = LiveEvent<Unit>()

    /** Runs each time the code screen is built, with email already set. */
    fun start() {
    }

    fun onBack() {
        backEvent.value = Unit
    }

    fun onNext() {
        nextEvent.value = Unit
    }
}
