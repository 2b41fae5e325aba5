/*
 * Hosts HomeFragment in a plain FragmentActivity against a local BackendServer and checks the
 * tabbed home page end to end. It covers headers and grids per tab, tab switching, rebinding of
 * changed items, clicks that reach HomeViewModel, subscribing with and without a login token, and
 * banner auto-scroll. The tall window lets most rows lay out without scrolling; one test uses a
 * short window to push the header off screen. Helpers find views by walking the tree, and
 * waitUntil alternates main-looper idling with real sleeps, so both posted work and background
 * loads can progress.
 */
package app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.animations.AnimationViewModel
import app.animations.RankItem
import app.drama.ui2.DramaItem
import app.drama.ui2.SearchViewModel
import app.drama2.ComingSoonDrama
import app.drama2.LatestDrama
import app.drama2.RankingDrama
import app.news.NewsViewModel
import app.pageview.HomeViewModel
import app.res.DrawableRes
import backend.BackendServer
import banner.BannerViewHolder
import c8.ApiClient
import f8.DramaRemoteSource
import keystore.AndroidKeyStoreStandIn
import movie.mov.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import repository.AuthRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h3000dp")
class HomeFragmentTest {
    private lateinit var backend: BackendServer
    private lateinit var controller: ActivityController<FragmentActivity>
    private val activity get() = controller.get()
    /**
     * Resolved from the activity on each access, so it is the same HomeViewModel that the
     * fragment's clicks are expected to reach.
     */
    private val home get() = ViewModelProvider(activity)[HomeViewModel::class.java]

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        // The library keeps the first test's Application in a static factory; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        backend = BackendServer.start(0)
        // The token is cleared so each test starts logged out; stop clears it again after the
        // test.
        ApiClient.baseUrl = backend.baseUrl()
        ApiClient.authorization = null
        controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow adds the fragment synchronously, so its views exist when setup returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
    }

    @After
    fun stop() {
        backend.stop()
        ApiClient.authorization = null
    }

    /**
     * Advances the main looper's clock by ms and runs the work that falls due, then sleeps the
     * same real time so background threads can progress.
     */
    private fun idle(ms: Long = 20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    /**
     * Polls every 20 ms for up to 10 seconds of wall time and fails with the visible texts. One
     * more idle after success lets follow-up work settle.
     */
    private fun waitUntil(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out; shown: ${texts()}" }
            idle()
        }
        idle()
    }

    /**
     * Lists the subtree in pre-order, with each group before its children.
     */
    private fun views(v: View = activity.window.decorView): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)

    private fun texts(v: View = activity.window.decorView) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun pager() = views().filterIsInstance<ViewPager2>().first()

    /**
     * Looks up the page fragment by the tag "f" plus the current position, the tag form
     * FragmentStateAdapter uses when item ids are the default positions.
     */
    private fun page(): View? = (activity.supportFragmentManager.fragments[0] as HomeFragment).childFragmentManager.findFragmentByTag("f" + pager().currentItem)?.view

    /** The grid of the tab on show, once its list holds the header, five dramas and one recommendation row. */
    private fun grid(): RecyclerView {
        // The page is captured first, so a grid is accepted only while the pager still shows that
        // page.
        val page = pager().currentItem
        lateinit var grid: RecyclerView
        waitUntil {
            val found = page()?.let { views(it) }.orEmpty().filterIsInstance<RecyclerView>().firstOrNull { it.layoutManager is androidx.recyclerview.widget.StaggeredGridLayoutManager }
            // grid is assigned whenever the size is checked, but the wait only ends once the size
            // is 7, so the grid returned is the one that matched.
            found != null && pager().currentItem == page && ((found.adapter as ListAdapter<*, *>).currentList.size == 7).also { grid = found }
        }
        return grid
    }

    private fun header(grid: RecyclerView) = row(grid, 0)

    private fun row(grid: RecyclerView, position: Int): View {
        // Scrolling brings the position into layout so its view holder exists; the !! fails the
        // test if it still does not.
        grid.scrollToPosition(position)
        idle()
        return grid.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The first list under root whose adapter class name ends with the given name, once it shows data. */
    private fun list(root: View, adapter: String): RecyclerView {
        lateinit var list: RecyclerView
        waitUntil { views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter?.javaClass?.name.orEmpty().endsWith(adapter) && it.childCount > 0 }?.also { list = it } != null }
        return list
    }

    /**
     * Returns the first view in pre-order that has a click listener, which may be v itself.
     */
    private fun clickable(v: View): View = views(v).first { it.hasOnClickListeners() }

    /**
     * Tabs are searched under the pager's parent, so the tab row is expected in that parent's
     * subtree.
     */
    private fun tab(title: String) = views(pager().parent as View).filterIsInstance<TextView>().first { it.text == title }

    private fun badgeRes(v: View) = shadowOf(v.background).createdFromResId

    @Test
    fun eachTabShowsItsHeaderAndGridFromTheServer() {
        // Hot: the banner with one dot per banner, ranked lists with badges, the grid with tags and a recommendation row.
        val hot = grid()
        val banner = (hot.findViewHolderForAdapterPosition(0) as BannerViewHolder).binding.banner
        waitUntil { texts(banner).contains("Letters in Spring") }
        // The dot row is taken to be the first non-RecyclerView group with exactly two children,
        // one dot for each of the two banners.
        assertEquals(2, views(banner).filterIsInstance<ViewGroup>().first { it.childCount == 2 && it !is RecyclerView }.childCount)
        val ranked = list(header(hot), "ranking.ui.RankingAdapter")
        // The ranked list is expected to hold drama ids 101, 102 and 104, in that order.
        assertEquals(listOf(101, 102, 104), (ranked.adapter as ListAdapter<*, *>).currentList.map { (it as app.drama2.RankingDrama).dramaId })
        // Cards of a horizontal list stand side by side.
        assertTrue(ranked.getChildAt(1).left >= ranked.getChildAt(0).right)
        // The first card's badge is its first image whose drawable was created from a resource,
        // expected to be rank1.
        assertEquals(DrawableRes.rank1, views(ranked.getChildAt(0)).filterIsInstance<android.widget.ImageView>().mapNotNull { it.drawable }.map { shadowOf(it).createdFromResId }.first { it != 0 })
        val soon = list(header(hot), "ComingSoonAdapter")
        assertTrue(texts(soon).contains("Moonlight Knight"))
        // Rows 1 to 5 are drama cards and row 6 is the recommendation row.
        assertTrue(texts(row(hot, 1)).containsAll(listOf("Letters in Spring", "Sweet", "City")))
        assertTrue(texts(row(hot, 6)).containsAll(listOf("Letters in Spring", "The Seventh Witness")))

        // Anime: tapping its tab shows its page with the category rows and its grid.
        assertTrue(tab("Hot").isSelected)
        tab("Anime").performClick()
        // Tapping a tab moves the pager and swaps both the selected state and the text colour.
        assertEquals(1, pager().currentItem)
        assertEquals(listOf(false, true), listOf(tab("Hot").isSelected, tab("Anime").isSelected))
        assertNotEquals(tab("Hot").currentTextColor, tab("Anime").currentTextColor)
        // grid() waits for page 1's own grid, not the Hot grid the pager may still hold.
        val anime = grid()
        val categories = list(header(anime), "CategoryNavAdapter")
        assertTrue(texts(categories).contains("Romance"))
        assertTrue(texts(row(anime, 3)).contains("Child of Stars"))

        // Drama: popular cards with at most three tags.
        tab("Drama").performClick()
        assertEquals(2, pager().currentItem)
        val drama = grid()
        // The popular list's adapter is an anonymous class inside HeaderViewHolder, hence the $1
        // suffix in its class name.
        val popular = list(header(drama), "HeaderViewHolder$1")
        waitUntil { texts(popular).contains("Child of Stars") }
        assertTrue(texts(popular).containsAll(listOf("Fantasy", "Adventure", "Action")))
        assertTrue(texts(row(drama, 2)).contains("Fog Harbour"))
    }

    /** Sends the list again with the item at index altered (same id) and tells whether its row is rebound. */
    private fun <T> rebindsAltered(list: RecyclerView, index: Int, alter: (T) -> T): Boolean {
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as ListAdapter<T, *>
        var changed = false
        // DiffUtil reports a range change only for items that are the same item but whose contents
        // differ. If the altered item were treated as a new item, it would come as a remove plus
        // an insert, and changed would stay false.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                changed = changed || index in positionStart until positionStart + itemCount
            }
        })
        // A new list is sent because ListAdapter ignores a resubmitted list that is the same
        // instance.
        val sent = adapter.currentList.toMutableList().also { it[index] = alter(it[index]) }
        adapter.submitList(sent)
        // The diff runs off the main thread, so the wait ends only once the new list is applied.
        waitUntil { adapter.currentList == sent }
        return changed
    }

    @Test
    fun aDramaThatKeepsItsIdButChangesIsShownAgain() {
        val hot = grid()
        // The renamed Hot grid card and the first entry of each ranking list, given a changed
        // poster URL, must each be rebound.
        assertTrue(rebindsAltered<DramaItem>(hot, 1) { val d = it as DramaItem.Drama; DramaItem.Drama(d.dramaId, "Renamed", d.posterUrl, d.tags) })
        assertTrue(rebindsAltered<RankingDrama>(list(header(hot), "ranking.ui.RankingAdapter"), 0) { RankingDrama(it.dramaId, it.title, it.posterUrl + "?v=2", it.tags) })
        assertTrue(rebindsAltered<RankingDrama>(list(header(hot), "ranking3.DramaRankingAdapter"), 0) { RankingDrama(it.dramaId, it.title, it.posterUrl + "?v=2", it.tags) })
    }

    @Test
    fun animeRecommendationsKeepTheirOwnTags() {
        grid()
        tab("Anime").performClick()
        val items = (grid().adapter as ListAdapter<*, *>).currentList
        // There is exactly one recommendation row. Each recommended drama's tags must equal the
        // tags of its own card in the grid, and getValue fails if that card is missing.
        val recommended = items.filterIsInstance<RankItem.RecommendItem>().single().dramas
        val cards = items.filterIsInstance<RankItem.DramaItem>().associateBy { it.dramaId }
        assertEquals(recommended.map { cards.getValue(it.dramaId).tags }, recommended.map { it.tags })
    }

    /** Scrolls the grid's header off screen, sends a section to the view model, scrolls back and waits for it. */
    private fun headerShowsWhatArrivedOffScreen(grid: RecyclerView, send: (List<LatestDrama>) -> Unit) {
        val height = header(grid).height
        // Scrolling by the header's height takes it out of layout, so no holder exists for
        // position 0 while the new value is sent. Scrolling back must then bind the header with
        // that value.
        grid.scrollBy(0, height)
        idle()
        assertEquals(null, grid.findViewHolderForAdapterPosition(0))
        send(listOf(LatestDrama(101, "Renamed", "")))
        grid.scrollBy(0, -height)
        waitUntil { texts(grid.findViewHolderForAdapterPosition(0)!!.itemView).contains("Renamed") }
    }

    /**
     * A short window, so that the header can actually leave the screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    fun headersShowSectionsThatArriveWhileOffScreen() {
        // Each tab's header reads its newest section from a different view model: Search for Hot,
        // Animation for Anime and News for Drama.
        headerShowsWhatArrivedOffScreen(grid()) { ViewModelProvider(activity)[SearchViewModel::class.java].newReleases.value = it }
        tab("Anime").performClick()
        headerShowsWhatArrivedOffScreen(grid()) { ViewModelProvider(activity)[AnimationViewModel::class.java].newReleases.value = it }
        tab("Drama").performClick()
        headerShowsWhatArrivedOffScreen(grid()) { ViewModelProvider(activity)[NewsViewModel::class.java].latestNews.value = it }
    }

    @Test
    fun eachClickReachesHomeViewModel() {
        val hot = grid()
        // Row 2 is drama 102; the recommendation row in row 6 is expected to send 101.
        clickable(row(hot, 2)).performClick()
        assertEquals(102, home.dramaClick.value)
        clickable(row(hot, 6)).performClick()
        assertEquals(101, home.dramaClick.value)
        val headerBinding = (hot.findViewHolderForAdapterPosition(0) as BannerViewHolder).binding
        val soon = list(headerBinding.root, "ComingSoonAdapter")
        // The first coming-soon card is drama 106.
        soon.getChildAt(0).performClick()
        assertEquals(106, home.comingSoonClick.value)
        // The banner can only be clicked once it is visible and its pages have click listeners.
        waitUntil { headerBinding.banner.visibility == View.VISIBLE && views(headerBinding.banner).any { it.hasOnClickListeners() } }
        clickable(headerBinding.banner).performClick()
        // Either of the two banners may be on show, so both ids are accepted.
        assertTrue(home.bannerClick.value in listOf("101", "103"))
        headerBinding.secondPanel.performClick()
        // The second panel sends a menu map with type 1 and an empty appHomePageMenu.
        assertEquals(mapOf("type" to "1", "appHomePageMenu" to ""), home.menuClick.value)
        tab("Search").performClick()
        // The Search tab raises jumpSearchEvent instead of switching pages.
        assertEquals(Unit, home.jumpSearchEvent.value)

        tab("Anime").performClick()
        val row = list(header(grid()), "CategoryNavAdapter").getChildAt(0)
        // The category row is bound to reach its bottom layout, whose click sends type 4 with the
        // animation menu and category 1.
        app.binding.ContentRecyclerBinding.bind(row).bottomLayout.performClick()
        assertEquals(mapOf("type" to "4", "appHomePageMenu" to "animation", "categoryId" to "1"), home.categoryClick.value)
    }

    @Test
    fun postersLoadFromTheServer() {
        val ranked = list(header(grid()), "ranking.ui.RankingAdapter")
        // Passes once the first ranking card shows a BitmapDrawable, which is the expected form of
        // a loaded poster.
        waitUntil { views(ranked.getChildAt(0)).filterIsInstance<android.widget.ImageView>().any { it.drawable is android.graphics.drawable.BitmapDrawable } }
    }

    private fun subscribeBadge(): View {
        val soon = list(header(grid()), "ComingSoonAdapter")
        // The subscribe badge is the clickable view with a background inside the first card,
        // excluding the card itself.
        return views(soon.getChildAt(0)).first { it.hasOnClickListeners() && it != soon.getChildAt(0) && it.background != null }
    }

    private fun comingSoon(): List<ComingSoonDrama> = runBlocking { DramaRemoteSource().getComingSoon(1, 10, null, "").getOrThrow() }

    @Test
    fun subscribeAsksForLoginWithoutAToken() {
        val badge = subscribeBadge()
        badge.performClick()
        // The badge is expected to be disabled until the click's work finishes.
        waitUntil { badge.isEnabled }
        assertEquals(Unit, home.jumpLoginEvent.value)
        assertEquals(DrawableRes.bg_unsubscribed, badgeRes(badge))
        // After logging in, reading from the server shows that no subscription to 106 was
        // recorded.
        runBlocking { AuthRepository().login(activity, "demo@example.com", "secret123") }
        assertEquals(false, comingSoon().first { it.dramaId == 106 }.isSubscribed)
    }

    @Test
    fun subscribeSendsTheRequestWithATokenAndRevertsOnFailure() {
        runBlocking { AuthRepository().login(activity, "demo@example.com", "secret123") }
        val badge = subscribeBadge()
        badge.performClick()
        // The badge turns subscribed at once, before the request finishes, and stays subscribed
        // after success.
        assertEquals(DrawableRes.bg_subscribed, badgeRes(badge))
        waitUntil { badge.isEnabled }
        assertEquals(DrawableRes.bg_subscribed, badgeRes(badge))
        assertEquals(true, comingSoon().first { it.dramaId == 106 }.isSubscribed)
        assertEquals(null, home.jumpLoginEvent.value)

        // With the server stopped, the next click flips the badge at once, then reverts it when
        // the request fails.
        backend.stop()
        val shown = badgeRes(badge)
        badge.performClick()
        assertNotEquals(shown, badgeRes(badge))
        waitUntil { badge.isEnabled }
        assertEquals(shown, badgeRes(badge))
    }

    @Test
    fun aTokenKeptBeforeARestartIsSentWithTheFavoriteRequest() {
        runBlocking { AuthRepository().login(activity, "demo@example.com", "secret123") }
        // A restart forgets what the login handed to ApiClient; the app's start hands the kept token on.
        ApiClient.authorization = null
        // The new MainActivity is built only for its start-up; the click still goes through the
        // first activity's HomeFragment.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val badge = subscribeBadge()
        badge.performClick()
        waitUntil { badge.isEnabled }
        assertEquals(DrawableRes.bg_subscribed, badgeRes(badge))
        assertEquals(true, comingSoon().first { it.dramaId == 106 }.isSubscribed)
    }

    @Test
    fun bannerCursorFollowsThePageAndAutoScrollStopsWhilePaused() {
        val banner = (grid().findViewHolderForAdapterPosition(0) as BannerViewHolder).binding.banner
        waitUntil { texts(banner).contains("Letters in Spring") }
        val dots = views(banner).filterIsInstance<ViewGroup>().first { it.childCount == 2 && it !is RecyclerView }
        // The current dot is the wider one, by measured width or by layout width.
        assertTrue(dots.getChildAt(0).width > dots.getChildAt(1).width || dots.getChildAt(0).layoutParams.width > dots.getChildAt(1).layoutParams.width)
        // 8.1 seconds of looper time moves the banner one page, from the first banner to the
        // second.
        idle(8_100)
        assertTrue(texts(banner).contains("Child of Stars"))
        assertTrue(dots.getChildAt(1).layoutParams.width > dots.getChildAt(0).layoutParams.width)

        // While the activity is paused, 9 seconds pass with no page change.
        controller.pause()
        idle(9_000)
        assertTrue(texts(banner).contains("Child of Stars"))
        controller.resume()
        // With two banners, one more advance wraps back to the first banner.
        idle(8_100)
        assertTrue(texts(banner).contains("Letters in Spring"))
    }
}
