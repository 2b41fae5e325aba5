/*
 * Checks that DramaRemoteSource maps each endpoint's answer to model values and turns each failure
 * shown here into an ApiError. The first test runs against a BackendServer on a free port with the
 * default locale forced to English, then logs in to get a token for user calls. The second test
 * adds a scripted local HTTP server and then a closed port. ApiClient.baseUrl,
 * ApiClient.authorization and the default locale are shared process state, so start and stop reset
 * them around each test.
 */
package f8

import app.drama2.ApiError
import backend.BackendServer
import c8.ApiClient
import c8.apiCall
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import movie.mov.app.data.api.request.LoginRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.Locale

class DramaRemoteSourceTest {

    private lateinit var backend: BackendServer
    /**
     * Captured when the test instance is created, before start changes the locale, so stop can
     * restore it.
     */
    private val locale = Locale.getDefault()

    @Before
    fun start() {
        backend = BackendServer.start(0)
        ApiClient.baseUrl = backend.baseUrl()
        // Cleared so a token left behind by an earlier test cannot sign these calls.
        ApiClient.authorization = null
        Locale.setDefault(Locale.ENGLISH)
    }

    @After
    fun stop() {
        backend.stop()
        ApiClient.authorization = null
        Locale.setDefault(locale)
    }

    @Test
    fun eachCallMapsTheServersAnswer() = runBlocking {
        val source = DramaRemoteSource()
        val banners = source.getBanners(null).getOrThrow()
        assertEquals(listOf("101", "103"), banners.map { it.id })
        assertEquals("Letters in Spring", banners[0].name)
        val categories = source.getCategories(null).getOrThrow()
        assertEquals(listOf("romance", "suspense", "anime"), categories.map { it.appHomePageMenu })
        assertEquals("Romance", categories[0].title)
        assertEquals(listOf(101, 104), source.getDramas(1, 10, null, "1").getOrThrow().map { it.dramaId })
        val recommend = source.getRecommend(1, "en").getOrThrow()
        assertEquals(listOf(101, 102, 103, 104, 105), recommend.map { it.id })
        assertEquals(listOf("Sweet", "City"), recommend[0].tags)
        val ranking = source.getRanking(1, 10, null, "en", 7).getOrThrow()
        assertEquals(listOf(101, 102, 104), ranking.map { it.dramaId })
        assertEquals(listOf("Mystery"), ranking[1].tags)
        // newest first, second page of two
        assertEquals(listOf(101, 103), source.getNewRelease(2, 2, null, "en").getOrThrow().map { it.dramaId })
        val soon = source.getComingSoon(1, 10, null, "en").getOrThrow()
        assertEquals(listOf("2099-10-01", "2099-12-24"), soon.map { it.comingSoonDate })
        assertTrue(soon.none { it.isSubscribed })
        val detail = source.getDramaDetail(101).getOrThrow()
        assertEquals("Letters in Spring", detail.dramaTitle)
        // The summary joins its parts with " | "; its last part changes with the drama's status,
        // as drama 106 shows.
        assertEquals("Sweet | City | China | 已完结", detail.summarize())
        assertEquals("Fantasy | Japan | 即将上映", source.getDramaDetail(106).getOrThrow().summarize())
        Locale.setDefault(Locale.CHINESE)
        // The title follows the default locale, so switching it returns a different title for the
        // same drama.
        assertEquals("春日来信", source.getDramaDetail(101).getOrThrow().dramaTitle)

        // user calls: the token from a login
        val token = apiCall(ApiClient.createDramaApi().login(LoginRequest("demo@example.com", "secret123")))
            .getOrThrow()!!.token
        // The token is passed as an argument here, while ApiClient.authorization is still null.
        assertEquals(listOf(103, 101), source.getRecentWatched("Bearer $token", 1, 10).getOrThrow().map { it.dramaId })
        ApiClient.authorization = "Bearer $token"
        val signedIn = DramaRemoteSource()
        // setFavorite takes no token argument, so it depends on the authorization set just above.
        assertEquals(true, signedIn.setFavorite(106, true).getOrThrow())
        // Signed in, both coming-soon entries come back subscribed, whereas the anonymous call
        // above showed none.
        assertEquals(listOf(true, true), signedIn.getComingSoon(1, 10, null, "en").getOrThrow().map { it.isSubscribed })
    }

    @Test
    fun failedRequestsBecomeApiErrors() = runBlocking {
        // An empty token gives Unauthorized carrying the 401 status.
        assertEquals(ApiError.Unauthorized(401), DramaRemoteSource().getRecentWatched("", 1, 10).exceptionOrNull())
        // A 404 keeps both the status and the server's message.
        assertEquals(ApiError.ServerError(404, "Drama not found: 9"), DramaRemoteSource().getDramaDetail(9).exceptionOrNull())

        // Served in order, one per request: an error envelope with a message, a 500 with no body,
        // a 204 with no body, and a success envelope without data.
        val answers = ArrayDeque(listOf(500 to """{"code":"500","msg":"boom"}""", 500 to "", 204 to "", 200 to """{"code":"200"}"""))
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val (status, body) = answers.removeFirst()
            val bytes = body.toByteArray()
            // For HttpServer a length of -1 means no body is sent, while 0 would mean chunked
            // encoding, so empty answers need -1.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            ApiClient.baseUrl = "http://127.0.0.1:${server.address.port}/"
            assertEquals(ApiError.ServerError(500, "boom"), DramaRemoteSource().getBanners(null).exceptionOrNull())
            // With no body to parse, the message is null.
            assertEquals(ApiError.ServerError(500, null), DramaRemoteSource().getBanners(null).exceptionOrNull())
            // A 204 with nothing in it becomes EmptyBody rather than a server error.
            assertEquals(ApiError.EmptyBody.INSTANCE, DramaRemoteSource().getBanners(null).exceptionOrNull())
            // a successful answer without data
            assertEquals(ApiError.EmptyBody.INSTANCE, DramaRemoteSource().getDramaDetail(1).exceptionOrNull())
        } finally {
            server.stop(0)
        }

        // Binds a socket only to learn a free port, then closes it at once, so connecting there
        // fails and yields NetworkError.
        val closedPort = ServerSocket(0).use { it.localPort }
        ApiClient.baseUrl = "http://127.0.0.1:$closedPort/"
        assertTrue(DramaRemoteSource().getCategories(null).exceptionOrNull() is ApiError.NetworkError)
    }
}
