package signmodel

import android.app.Application
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * Start screen of the sign-in flow: back is passed on as backEvent, which the fragment turns into
 * navigating up.
 */
class SignAuthViewModel(app: Application) : BaseViewModel(app) {

    val backEvent = LiveEvent<Unit>()

    fun onBack() {
        backEvent.value = Unit
    }
}
