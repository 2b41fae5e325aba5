/*
 * Tests NewsViewModel.refresh against a local HTTP server on a loopback port. Paths ending in
 * /recommend get eleven dramas, and every other path gets an empty list in the same success
 * envelope. ApiClient.baseUrl is pointed at the server before each test. recommendCalls counts
 * recommend requests, so a second refresh can be shown not to fetch again.
 */
package app.news

import org.robolectric.RuntimeEnvironment
import app.drama.ListItem
import c8.ApiClient
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class NewsViewModelTest {

    private lateinit var server: HttpServer
    /**
     * Atomic because the server handles exchanges on a thread other than the test's, while the
     * test reads the count.
     */
    private val recommendCalls = AtomicInteger()

    @Before
    fun start() {
        // Port 0 lets the system choose a free port, which is read back from server.address when
        // setting the base URL.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val list = if (exchange.requestURI.path.endsWith("/recommend")) {
                recommendCalls.incrementAndGet()
                (1..11).joinToString(",") { """{"shortId":$it,"shortName":{"en":"D$it"},"tag":[]}""" }
            } else ""
            val body = """{"code":"200","msg":"success","data":{"list":[$list]}}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        ApiClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Polls until bookmarks grows beyond the single header row or ten seconds pass. Between sleeps
     * it idles the main looper, so results posted from background work get delivered. It returns
     * whatever the list holds at the end.
     */
    private fun awaitBookmarks(vm: NewsViewModel): List<ListItem> {
        val end = System.currentTimeMillis() + 10_000
        while (vm.bookmarks.value!!.size == 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return vm.bookmarks.value!!
    }

    @Test
    fun aRecommendationRowFollowsEveryFifthDramaAndRefreshStopsOnceLoaded() {
        val vm = NewsViewModel(RuntimeEnvironment.getApplication())
        vm.refresh()
        val rows = awaitBookmarks(vm)
        // Header, 11 dramas, and a row after the 5th and the 10th.
        assertEquals(14, rows.size)
        assertEquals(ListItem.Placeholder.INSTANCE, rows[0])
        // Worked positions: header at 0, dramas at 1 to 5, a recommend row at 6, dramas at 7 to
        // 11, a recommend row at 12, the eleventh drama at 13.
        assertEquals(listOf(6, 12), rows.indices.filter { rows[it] is ListItem.Recommend })
        assertEquals(11, (rows[6] as ListItem.Recommend).dramas.size)
        val calls = recommendCalls.get()
        vm.refresh()
        // Gives the second refresh time to reach the server if it were going to; an unchanged
        // count shows no new recommend request.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(calls, recommendCalls.get())
    }
}
