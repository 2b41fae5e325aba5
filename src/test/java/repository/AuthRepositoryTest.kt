/*
 * Tests that AuthRepository's login stores the token that BaseViewModel's bearerToken then reads,
 * and sets that token on ApiClient. It also checks that launchWithLoading passes an exception
 * thrown in its block to errors and turns loading off. A BackendServer is started before each test
 * with ApiClient pointed at it, and ApiClient.authorization is cleared afterwards so the next test
 * starts with no token.
 */
package repository

import android.app.Application
import backend.BackendServer
import c8.ApiClient
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import model.LoginResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import viewmodel.BaseViewModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {

    /**
     * Subclass that exposes bearerToken to the assertions.
     */
    class TokenViewModel(app: Application) : BaseViewModel(app) {
        fun token() = bearerToken
    }

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        backend = BackendServer.start(0)
        ApiClient.baseUrl = backend.baseUrl()
    }

    @After
    fun stop() {
        backend.stop()
        ApiClient.authorization = null
    }

    @Test
    fun loginKeepsTheTokenThatBearerTokenReads() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val viewModel = TokenViewModel(app)
        // Before any login the token reads as an empty string.
        assertEquals("", viewModel.token())
        // A refused login returns a failure carrying the server's message and stores no token.
        val wrong = AuthRepository().login(app, "demo@example.com", "nope").exceptionOrNull()
        assertEquals("Wrong email or password", wrong?.message)
        assertEquals("", viewModel.token())

        assertEquals(LoginResult.Success, AuthRepository().login(app, "demo@example.com", "secret123").getOrThrow())
        // After success the token is Bearer followed by 36 characters of hex digits and dashes.
        assertTrue(viewModel.token().matches(Regex("Bearer [0-9a-f-]{36}")))
        assertEquals(viewModel.token(), ApiClient.authorization)
    }

    @Test
    fun launchWithLoadingReportsFailuresFromTheIoThread() {
        val viewModel = TokenViewModel(RuntimeEnvironment.getApplication())
        val done = CountDownLatch(1)
        val failure = IllegalStateException("x")
        viewModel.launchWithLoading({ throw failure }, onComplete = { done.countDown() })
        // The first idle runs what launchWithLoading posted. The latch waits for onComplete, which
        // runs even though the block threw. The second idle lets updates posted back to the main
        // looper land before errors and loadingState are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done.await(5, TimeUnit.SECONDS))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(failure, viewModel.errors.value)
        assertFalse(viewModel.loadingState.value!!)
    }
}
