/*
 * Loads the animation section's ranking, new releases, categories, coming-soon titles and a
 * recommendation feed from DramaRemoteSource, and publishes each through its own LiveData for
 * observers. Every load runs inside launchWithLoading, and four of them post an empty list when
 * their request fails. refreshAll starts all five loads, and refresh calls it only while items
 * holds at most one entry. loadAnimations sets loading to true and clears it in its completion
 * callback.
 */
package app.animations

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.drama2.ComingSoonDrama
import app.drama2.HomeCategory
import app.drama2.LatestDrama
import app.drama2.RankingDrama
import f8.DramaRemoteSource
import viewmodel.BaseViewModel

class AnimationViewModel(app: Application) : BaseViewModel(app) {

    private val repository = DramaRemoteSource()
    private val category = "animation"

    val loading = MutableLiveData(false)
    val ranking = MutableLiveData<List<RankingDrama>>()
    val newReleases = MutableLiveData<List<LatestDrama>>()
    val categories = MutableLiveData<List<HomeCategory>>()
    val comingSoon = MutableLiveData<List<ComingSoonDrama>>()
    /**
     * The single LoadingItem gives a size of 1, so refresh reloads until loadAnimations posts a
     * longer list.
     */
    val items = MutableLiveData<List<RankItem>>(listOf(RankItem.LoadingItem.instance))

    private fun finishLoading() { loading.postValue(false) }

    fun loadCategories() {
        launchWithLoading({
            val result = repository.getCategories(category)
            // Each category triggers a second request for its first five dramas, and mapNotNull
            // drops any category whose request fails; for example, four categories with one
            // failure post three.
            result.getOrNull()?.let { cats ->
                val detailList = cats.mapNotNull { cat ->
                    val dramas = repository.getDramas(pageNo = 1, pageSize = 5, region = category, categoryId = "${cat.id}").getOrNull()
                    if (dramas != null) {
                        // Null fields become "" or 0, so a HomeCategory always has non-null
                        // values.
                        HomeCategory(cat.appHomePageMenu ?: "", cat.id ?: 0, cat.title ?: "", dramas)
                    } else null
                }
                categories.postValue(detailList)
            }
            if (result.isFailure) categories.postValue(emptyList())
        })
    }

    fun loadComingSoon() {
        launchWithLoading({
            // Here the category string goes in as language with region null, while loadCategories
            // passes it as region.
            val result = repository.getComingSoon(pageNo = 1, pageSize = 10, region = null, language = category)
            result.getOrNull()?.let { comingSoon.postValue(it) }
            if (result.isFailure) comingSoon.postValue(emptyList())
        })
    }

    fun loadNewReleases() {
        launchWithLoading({
            val result = repository.getNewRelease(pageNo = 1, pageSize = 10, region = null, language = category)
            result.getOrNull()?.let { newReleases.postValue(it) }
            if (result.isFailure) newReleases.postValue(emptyList())
        })
    }

    fun loadRanking() {
        launchWithLoading({
            // Ranking asks for 15 entries, while the other lists ask for 10.
            val result = repository.getRanking(pageNo = 1, pageSize = 15, region = null, language = category, rankPartyId = null)
            result.getOrNull()?.let { ranking.postValue(it) }
            if (result.isFailure) ranking.postValue(emptyList())
        })
    }

    fun loadAnimations() {
        launchWithLoading({
            loading.postValue(true)
            repository.getRecommend(1, category).unwrapResult()?.let { list ->
                val recommendList = list.map { RankItem.DramaItem(it.id ?: 0, it.name ?: "", it.picture ?: "", it.tags) }
                // The placeholder stays at index 0, so the list passes refresh's size check only
                // if at least one recommendation was added.
                val mixed = mutableListOf<RankItem>(RankItem.LoadingItem.instance)
                recommendList.forEachIndexed { index, item ->
                    mixed.add(item)
                    // after every fifth item, insert a block of further recommendations
                    if (index % 5 == 4) {
                        // This request repeats the first call's page and category; with 12 items,
                        // indexes 4 and 9 trigger it, giving two blocks, and a failed request just
                        // omits that block.
                        repository.getRecommend(1, category).getOrNull()?.let { recs ->
                            val recItems = recs.map { r -> RankItem.DramaItem(r.id ?: 0, r.name ?: "", r.picture ?: "", r.tags) }
                            // Each block is stamped with the current time in milliseconds.
                            mixed.add(RankItem.RecommendItem(recItems, System.currentTimeMillis()))
                        }
                    }
                }
                // When unwrapResult yields null, items keeps its previous value and refresh can
                // still retry.
                items.postValue(mixed)
            }
        }, onComplete = { finishLoading() })
    }

    fun refreshAll() {
        loadRanking(); loadNewReleases(); loadCategories(); loadComingSoon(); loadAnimations()
    }

    // reloads only while the list holds no more than the loading placeholder
    fun refresh() {
        val current = items.value
        // After a load that returned at least one recommendation, the list has two or more entries
        // and refresh does nothing.
        if (current != null && current.size > 1) return
        refreshAll()
    }
}
