/*
 * NewsViewModel fetches several drama lists from DramaRemoteSource and publishes each one to its
 * own MutableLiveData through postValue inside launchWithLoading blocks. loadAll calls the five
 * loaders in turn. refresh runs loadAll only while bookmarks holds no more than its leading
 * placeholder. Most loaders post an empty list on failure, but a failed bookmarks request leaves
 * the previous value in place.
 */
package app.news

import android.app.Application
import androidx.lifecycle.MutableLiveData
import f8.DramaRemoteSource
import app.drama.ListItem
import app.drama2.ComingSoonDrama
import app.drama2.HomeCategory
import app.drama2.HomeDrama
import app.drama2.LatestDrama
import app.drama2.RankingDrama
import viewmodel.BaseViewModel

class NewsViewModel(
    app: Application,
) : BaseViewModel(app) {

    private val repository = DramaRemoteSource()
    /**
     * The same string is sent as region for categories and category dramas, but as language for
     * coming soon, new releases, ranking and recommendations.
     */
    private val category = "drama"

    val loading = MutableLiveData(false)
    val popularNews = MutableLiveData<List<RankingDrama>>()
    val latestNews = MutableLiveData<List<LatestDrama>>()
    val categories = MutableLiveData<List<HomeCategory>>()
    val comingSoon = MutableLiveData<List<ComingSoonDrama>>()
    /**
     * The list starts with a single placeholder, so a size of 1 means "not loaded yet" to refresh.
     * loadBookmarks keeps the placeholder as the first entry.
     */
    val bookmarks = MutableLiveData<List<ListItem>>(listOf(ListItem.Placeholder.INSTANCE))

    private fun finishLoading() {
        loading.postValue(false)
    }

    fun loadCategories() {
        launchWithLoading(
            block = {
                val catsResult = repository.getCategories(region = category)
                if (catsResult.isSuccess) {
                    // getOrThrow cannot throw here, because isSuccess was checked just above.
                    val cats = catsResult.getOrThrow()
                    // Each category costs one getDramas call for the first five items. mapNotNull
                    // drops any category whose request fails, so four categories with one failure
                    // yield three HomeCategory entries.
                    val result = cats.mapNotNull { cat ->
                        val dramas = repository.getDramas(
                            pageNo = 1,
                            pageSize = 5,
                            region = category,
                            categoryId = cat.id.toString(),
                        )
                        dramas.getOrNull()?.let { list ->
                            HomeCategory(
                                cat.appHomePageMenu.orEmpty(),
                                cat.id ?: 0,
                                cat.title.orEmpty(),
                                list,
                            )
                        }
                    }
                    categories.postValue(result)
                } else {
                    // When the category request fails, an empty list is posted, so observers see
                    // the section cleared rather than stale.
                    categories.postValue(emptyList())
                }
            },
        )
    }

    fun loadComingSoon() {
        launchWithLoading(
            block = {
                val result = repository.getComingSoon(
                    pageNo = 1,
                    pageSize = 10,
                    region = null,
                    language = category,
                )
                if (result.isSuccess) {
                    // Success posts the fetched list and failure posts an empty list, so exactly
                    // one postValue runs per call.
                    comingSoon.postValue(result.getOrThrow())
                }
                if (result.isFailure) comingSoon.postValue(emptyList())
            },
        )
    }

    fun loadLatestNews() {
        launchWithLoading(
            block = {
                val result = repository.getNewRelease(
                    pageNo = 1,
                    pageSize = 10,
                    region = null,
                    language = category,
                )
                if (result.isSuccess) {
                    latestNews.postValue(result.getOrThrow())
                }
                if (result.isFailure) latestNews.postValue(emptyList())
            },
        )
    }

    /**
     * Ranking asks for 15 items, while coming soon and new releases ask for 10.
     */
    fun loadPopularNews() {
        launchWithLoading(
            block = {
                val result = repository.getRanking(
                    pageNo = 1,
                    pageSize = 15,
                    region = null,
                    language = category,
                    rankPartyId = null,
                )
                if (result.isSuccess) {
                    popularNews.postValue(result.getOrThrow())
                }
                if (result.isFailure) popularNews.postValue(emptyList())
            },
        )
    }

    /**
     * The result is the placeholder, then the recommended dramas, with a Recommend section after
     * every fifth drama (indexes 4, 9, …). With 12 dramas this gives sections after the 5th and
     * 10th, so 1 + 12 + 2 = 15 entries. If the first request yields nothing, nothing is posted.
     * finishLoading runs as onComplete to reset loading.
     */
    fun loadBookmarks() {
        launchWithLoading(
            block = {
                    loading.postValue(true)
                    val recommendResult: Result<List<HomeDrama>> =
                        repository.getRecommend(pageNo = 1, language = category)

                    recommendResult.unwrapResult()?.map { item ->
                        ListItem.Drama(
                            item.id ?: 0,
                            item.name.orEmpty(),
                            item.picture.orEmpty(),
                            item.tags,
                        )
                    }?.let { mainList ->
                        val result = mutableListOf<ListItem>(ListItem.Placeholder.INSTANCE)
                        mainList.forEachIndexed { index, item ->
                            result.add(item)
                            // Insert a recommendation section after every fifth item.
                            if (index % 5 == 4) {
                                // Every section makes its own request for page 1. A failed request
                                // skips only that section. Its items take the tags of the drama
                                // just added, not their own.
                                repository.getRecommend(
                                    language = category,
                                    pageNo = 1,
                                ).getOrNull()?.map { recommend ->
                                    ListItem.Drama(
                                        recommend.id ?: 0,
                                        recommend.name.orEmpty(),
                                        recommend.picture.orEmpty(),
                                        item.tags,
                                    )
                                }?.let {
                                    result.add(ListItem.Recommend(it, System.currentTimeMillis()))
                                }
                            }
                        }
                        bookmarks.postValue(result)
                    }
            },
            onComplete = ::finishLoading,
        )
    }

    fun loadAll() {
        loadPopularNews()
        loadLatestNews()
        loadCategories()
        loadComingSoon()
        loadBookmarks()
    }

    fun refresh() {
        // A size above 1 means bookmarks already holds loaded content, so refresh returns early. A
        // null value or the lone placeholder triggers a full reload.
        if ((bookmarks.value?.size ?: 0) > 1) {
            return
        }
        loadAll()
    }
}
