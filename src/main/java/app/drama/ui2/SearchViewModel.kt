/*
 * Loads the screen's drama lists from DramaRemoteSource and publishes each one in its own LiveData
 * for the UI to observe. Each method runs its request inside launchWithLoading, so the methods are
 * independent and may finish in any order. Apart from loadItems, every loader posts the result on
 * success and an empty list on failure. loadAll and refresh only decide which loaders to start.
 * items is the one list built from several requests: the banner slot first, then dramas with
 * recommendation rows inserted among them.
 */
package app.drama.ui2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import f8.DramaRemoteSource
import app.drama2.ComingSoonDrama
import app.drama2.DramaCard
import app.drama2.HomeBanner
import app.drama2.LatestDrama
import app.drama2.RankingDrama
import app.pageview.HomeViewModel
import viewmodel.BaseViewModel

class SearchViewModel(app: Application) : BaseViewModel(app) {
    private val repository = DramaRemoteSource()

    /**
     * Set once and never changed, then passed as the language argument to every list request, so
     * all requests share the same value.
     */
    val category = ""
    val loading = MutableLiveData<Boolean>(false)
    val banners = MutableLiveData<List<HomeBanner>>()
    /**
     * loadItems keeps this banner slot at index 0 whenever it replaces the list.
     */
    val items = MutableLiveData<List<DramaItem>>(listOf(DramaItem.Banner.INSTANCE))
    val watchHistory = MutableLiveData<List<DramaCard>>()
    val ranking = MutableLiveData<List<RankingDrama>>()
    val popular = MutableLiveData<List<RankingDrama>>()
    val newReleases = MutableLiveData<List<LatestDrama>>()
    val comingSoon = MutableLiveData<List<ComingSoonDrama>>()

    fun loadBanners() {
        launchWithLoading({
            repository.getBanners("2")
                .onSuccess { banners.postValue(it) }
                .onFailure { banners.postValue(emptyList()) }
        })
    }

    fun loadComingSoon() {
        launchWithLoading({
            repository.getComingSoon(pageNo = 1, pageSize = 10, region = null, language = category)
                .onSuccess { comingSoon.postValue(it) }
                .onFailure { comingSoon.postValue(emptyList()) }
        })
    }

    fun loadWatchHistory() {
        launchWithLoading({
            val token = bearerToken
            // With a blank token no request is made and the empty list is posted.
            // return@launchWithLoading exits only the lambda.
            if (token.isBlank()) {
                watchHistory.postValue(emptyList())
                return@launchWithLoading
            }
            repository.getRecentWatched(token, pageNo = 1, pageSize = 10).onSuccess {
                watchHistory.postValue(it)
            }.onFailure {
                watchHistory.postValue(emptyList())
            }
        })
    }

    fun loadNewReleases() {
        launchWithLoading({
            repository.getNewRelease(pageNo = 1, pageSize = 10, region = null, language = category)
                .onSuccess { newReleases.postValue(it) }
                .onFailure { newReleases.postValue(emptyList()) }
        })
    }

    fun loadRanking() {
        launchWithLoading({
            // loadPopular makes the same request with rankPartyId 1000; only that id and the
            // target LiveData differ.
            repository.getRanking(pageNo = 1, pageSize = 10, region = null, language = category, rankPartyId = 7)
                .onSuccess { ranking.postValue(it) }
                .onFailure { ranking.postValue(emptyList()) }
        })
    }

    fun loadPopular() {
        launchWithLoading({
            repository.getRanking(pageNo = 1, pageSize = 10, region = null, language = category, rankPartyId = 1000)
                .onSuccess { popular.postValue(it) }
                .onFailure { popular.postValue(emptyList()) }
        })
    }

    fun loadItems() {
        launchWithLoading({
            // loading is raised inside the block and lowered in onComplete.
            loading.postValue(true)
            // If unwrapResult gives null, the let block is skipped and items keeps its previous
            // value. A missing id, name or picture becomes 0 or empty text.
            repository.getRecommend(pageNo = 1, language = category).unwrapResult()?.map {
                DramaItem.Drama(it.id ?: 0, it.name ?: "", it.picture ?: "", it.tags)
            }?.let {
                // Example: 12 dramas give Banner, d0 to d4, row, d5 to d9, row, d10, d11, which is
                // 15 entries when both row requests succeed.
                val list = mutableListOf<DramaItem>(DramaItem.Banner.INSTANCE)
                it.forEachIndexed { index, drama ->
                    list.add(drama)
                    // after every fifth drama, insert a row of recommendations
                    if (index % 5 == 4) {
                        // Each row makes its own request, one after another inside the loop. A
                        // failed request gives null from getOrNull, so that row is left out but
                        // the list is still posted. Every drama in a row carries the tags of the
                        // drama it follows.
                        repository.getRecommend(pageNo = 1, language = category)
                            .getOrNull()?.let { recommended ->
                                list.add(DramaItem.Recommend(recommended.map {
                                    DramaItem.Drama(
                                        it.id ?: 0,
                                        it.name ?: "",
                                        it.picture ?: "",
                                        drama.tags
                                    )
                                }, System.currentTimeMillis()))
                            }
                    }
                }
                items.postValue(list)
            }
        }, onComplete = {
            loading.postValue(false)
        })
    }

    fun loadAll() {
        // Ranking and popular are not started here; refresh starts them on every call.
        loadBanners()
        loadItems()
        loadWatchHistory()
        loadNewReleases()
        loadComingSoon()
    }

    fun refresh() {
        loadWatchHistory()
        loadRanking()
        loadPopular()
        // items starts as just the Banner, so a size above 1 means content has loaded. Only then
        // is the full reload skipped. Watch history, ranking and popular reload every time.
        if (items.value != null && items.value!!.size > 1) return
        loadAll()
    }

    suspend fun setFavorite(
        dramaId: Int,
        isFavorite: Boolean,
        homeViewModel: HomeViewModel?
    ): Boolean {
        // Without a token, the home view model gets a jump-to-login event and the repository's
        // setFavorite is never called.
        if (bearerToken.isBlank()) {
            homeViewModel?.setJumpLoginEvent(Unit)
            return false
        }
        // A failed request returns false, the same result as the no-token path.
        return repository.setFavorite(dramaId, isFavorite).getOrDefault(false)
    }
}
