package app.account

import android.app.Application
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

class ConfirmViewModel(app: Application) : BaseViewModel(app) {

    val query = MutableLiveData("")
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

    fun loadData() {
        // Runs through the base launcher and tells the screen it is done
        launchWithLoading({
            doneEvent.postValue(Unit)
        })
    }
}
