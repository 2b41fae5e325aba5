package app.news

import android.app.Application
import androidx.lifecycle.MutableLiveData
import f8.DramaRemoteSource
import app.drama2.HomeCategory
import app.drama2.HomeDrama
import viewmodel.BaseViewModel

class NewsViewModel(
    app: Application,
) : BaseViewModel(app) {

    private val repository = DramaRemoteSource()
    private val category = "drama"

    val loading = MutableLiveData(false)
    val popularNews = MutableLiveData<List<HomeDrama>>()
    val latestNews = MutableLiveData<List<HomeDrama>>()
    val featuredNews = MutableLiveData<List<HomeCategory>>()
    val searchResults = MutableLiveData<List<HomeDrama>>()
    /**
     * Starts with only the header, so refresh() reads a size of 1 as "bookmarks not loaded yet".
     */
    val bookmarks = MutableLiveData<List<NewsItem>>(listOf(NewsItem.Header))

    private fun finishLoading() {
        loading.value = false
    }

    fun loadNewsByCategory() {
        launchWithLoading(
            block = {
                val catsResult = repository.getCategories(category = category)
                if (catsResult.isSuccess) {
                    val cats = catsResult.getOrThrow()
                    // Sends one drama request per category, one after another. Categories whose
                    // request fails are dropped, so the result can be shorter than the category
                    // list. A missing id becomes 0.
                    val result = cats.mapNotNull { cat ->
                        val dramas = repository.getDramas(
                            size = 5,
                            page = 1,
                            category = category,
                            typeId = cat.id.toString(),
                        )
                        dramas.getOrNull()?.let { list ->
                            HomeCategory(
                                module = cat.appHomePageMenu.orEmpty(),
                                id = cat.id ?: 0,
                                title = cat.title.orEmpty(),
                                list = list,
                            )
                        }
                    }
                    featuredNews.value = result
                } else {
                    // Cleared on failure so observers don't keep showing rows from an earlier
                    // load.
                    featuredNews.value = emptyList()
                }
            },
        )
    }

    fun loadFeaturedNews() {
        launchWithLoading(
            block = {
                val result = repository.getComingSoon(
                    size = 10,
                    page = 1,
                    albumIds = null,
                    category = category,
                )
                if (result.isSuccess) {
                    searchResults.value = result.getOrThrow()
                }
                if (result.isFailure) searchResults.value = emptyList()
            },
        )
    }

    fun loadLatestNews() {
        launchWithLoading(
            block = {
                val result = repository.getNewRelease(
                    size = 10,
                    page = 1,
                    album = null,
                    category = category,
                )
                if (result.isSuccess) {
                    latestNews.value = result.getOrThrow()
                }
                if (result.isFailure) latestNews.value = emptyList()
            },
        )
    }

    fun loadPopularNews() {
        launchWithLoading(
            block = {
                val result = repository.getRanking(
                    size = 15,
                    page = 1,
                    rankingType = null,
                    category = category,
                    sort = null,
                )
                if (result.isSuccess) {
                    popularNews.value = result.getOrThrow()
                }
                if (result.isFailure) popularNews.value = emptyList()
            },
        )
    }

    fun loadBookmarks() {
        launchWithLoading(
            block = {
                    loading.value = true
                    val recommendResult: Result<List<HomeDrama>> =
                        repository.getRecommend(albumId = 97, category = category)

                    resultOrNull(recommendResult)?.map { item ->
                        NewsItem.Drama(
                            id = item.id ?: 0,
                            title = item.name.orEmpty(),
                            coverUrl = item.picture.orEmpty(),
                            category = item.tags,
                        )
                    }?.let { mainList ->
                        val result = mutableListOf<NewsItem>(NewsItem.Header)
                        // Indices 4, 9, 14 and so on each fetch another recommendation list, so 12
                        // items cost two extra requests and can add two sections. A failed section
                        // fetch adds nothing, and the header always stays first.
                        mainList.forEachIndexed { index, item ->
                            result.add(item)
                            // Insert a recommendation section after every fifth item.
                            if (index % 5 == 4) {
                                // Section entries take the category of the item they follow, not a
                                // category of their own.
                                repository.getRecommend(
                                    category = category,
                                    albumId = 4,
                                ).getOrNull()?.map { recommend ->
                                    NewsItem.Drama(
                                        id = recommend.id ?: 0,
                                        title = recommend.name.orEmpty(),
                                        coverUrl = recommend.picture.orEmpty(),
                                        category = item.category,
                                    )
                                }?.let {
                                    result.add(NewsItem.Section(it))
                                }
                            }
                        }
                        // If the first recommendation request fails, this line is never reached
                        // and the previous bookmarks stay in place.
                        bookmarks.value = result
                    }
            },
            resetAction = ::finishLoading,
        )
    }

    fun loadAll() {
        loadPopularNews()
        loadLatestNews()
        loadNewsByCategory()
        loadFeaturedNews()
        loadBookmarks()
    }

    fun refresh() {
        // A size above 1 means items arrived after the header, so refresh does nothing; null or an
        // empty list count as 0 and trigger a full reload.
        if ((bookmarks.value?.size ?: 0) > 1) {
            return
        }
        loadAll()
    }
}
