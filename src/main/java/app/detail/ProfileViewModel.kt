package app.detail

import android.app.Application
import androidx.lifecycle.MutableLiveData
import f8.DramaRemoteSource
import viewmodel.BaseViewModel
import viewmodel.LiveEvent

/**
 * 역할: 화면 데이터와 사용자 동작을 조율하는 ViewModel입니다.
 */
class ProfileViewModel(application: Application) : BaseViewModel(application) {

    private var dramaId: Int = 0
    private val repository: DramaRemoteSource = DramaRemoteSource()

    val loading = MutableLiveData(false)
    val title = MutableLiveData("")
    val subtitle = MutableLiveData("")
    val visible = MutableLiveData(false)
    val refreshEvent = LiveEvent<Unit>()
    val messageEvent = LiveEvent<Unit>()

    fun emitRefresh() {
        refreshEvent.setValue(Unit)
    }

    fun toggleVisible() {
        // A null value counts as false, so the first toggle sets true.
        visible.setValue(visible.value != true)
    }

    fun toggleLoading() {
        loading.setValue(loading.value != true)
    }

    fun setDramaId(dramaId: Int?) {
        // Null means id 0, and every call reloads, even for an unchanged id.
        this.dramaId = dramaId ?: 0
        loadTitles()
    }

    private fun loadTitles() {
        launchWithLoading({

            // getOrNull drops the failure, so a failed fetch leaves title and subtitle unchanged
            // and emits nothing to errors.
            val detail = repository.getDramaDetail(dramaId).getOrNull()
            // Posted: the block runs on the IO dispatcher.
            detail?.let {
                title.postValue(it.dramaTitle)
                subtitle.postValue(it.summarize())
            }
        })
    }
}
