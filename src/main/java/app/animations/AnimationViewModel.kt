package app.animations

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.drama2.HomeCategory
import app.drama2.HomeDrama
import f8.DramaRemoteSource
import viewmodel.BaseViewModel

class AnimationViewModel(app: Application) : BaseViewModel(app) {

    private val repository = DramaRemoteSource()
    private val category = "animation"

    val loading = MutableLiveData(false)
    val featured = MutableLiveData<List<HomeDrama>>()
    val top = MutableLiveData<List<HomeDrama>>()
    val details = MutableLiveData<List<HomeCategory>>()
    val newItems = MutableLiveData<List<HomeDrama>>()
    val items = MutableLiveData<List<RankItem>>(listOf(RankItem.LoadingItem))

    private fun finishLoading() { loading.value = false }

    fun loadDetails() {
        launchWithLoading({
            val result = repository.getCategories(category)
            result.getOrNull()?.let { cats ->
                val detailList = cats.mapNotNull { cat ->
                    val dramas = repository.getDramas(5, 1, "${cat.id}", category).getOrNull()
                    if (dramas != null) {
                        HomeCategory(cat.appHomePageMenu ?: "", cat.id ?: 0, cat.title ?: "", dramas)
                    } else null
                }
                details.value = detailList
            }
            if (result.isFailure) details.value = emptyList()
        })
    }

    fun loadTop() {
        launchWithLoading({
            val result = repository.getComingSoon(10, 1, null, category)
            result.getOrNull()?.let { newItems.value = it }
            if (result.isFailure) newItems.value = emptyList()
        })
    }

    fun loadNew() {
        launchWithLoading({
            val result = repository.getNewRelease(10, 1, null, category)
            result.getOrNull()?.let { top.value = it }
            if (result.isFailure) top.value = emptyList()
        })
    }

    fun loadFeatured() {
        launchWithLoading({
            val result = repository.getRanking(15, 1, null, category, null)
            result.getOrNull()?.let { featured.value = it }
            if (result.isFailure) featured.value = emptyList()
        })
    }

    fun loadAnimations() {
        launchWithLoading({
            loading.value = true
            handleResult(repository.getRecommend(97, category))?.let { list ->
                val recommendList = list.map { RankItem.DramaItem(it.id ?: 0, it.name ?: "", it.picture ?: "", it.tags) }
                // The list always starts with the loading placeholder, so it never has fewer than
                // one entry.
                val mixed = mutableListOf<RankItem>(RankItem.LoadingItem)
                recommendList.forEachIndexed { index, item ->
                    mixed.add(item)
                    // after every fifth item, insert a block of further recommendations
                    if (index % 5 == 4) {
                        repository.getRecommend(4, category).getOrNull()?.let { recs ->
                            val recItems = recs.map { r -> RankItem.DramaItem(r.id ?: 0, r.name ?: "", r.picture ?: "", item.tags) }
                            mixed.add(RankItem.RecommendItem(recItems))
                        }
                    }
                }
                // When handleResult yields null, items keeps its previous value and refresh can
                // still retry.
                items.value = mixed
            }
        }, complete = { finishLoading() })
    }

    fun refreshAll() {
        loadFeatured(); loadNew(); loadDetails(); loadTop(); loadAnimations()
    }

    // reloads only while the list holds no more than the loading placeholder
    fun refresh() {
        val current = items.value
        // A list longer than one already holds fetched items, so nothing reloads.
        if (current != null && current.size > 1) return
        refreshAll()
    }
}
