package online.valsarex

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiClient
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.appSettingsDataStore
import eu.sydania.lite.common.data.domain.AppSettings
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.home.screens.online_payment.remote.CreateOnlineSessionRequest
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStub
import stubs.backend.issueTokens
import stubs.backend.str
import java.time.Duration

/** The online-payment session client as the container builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnlineSessionClientTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        // The stores are process-wide: start from default settings whatever an earlier test left.
        runBlocking { context.appSettingsDataStore.updateData { AppSettings.getDefaultInstance() } }
        backend = BackendStub.start()
        System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, backend.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
        backend.close()
    }

    private fun signedInClient(): OnlineSessionClient {
        val tokens = synchronized(backend) { backend.issueTokens(backend.users.getValue("user-owner")) }
        val authStore = AuthTokensRepository(context)
        runBlocking { authStore.saveAuthTokens(tokens.str("idToken")!!, tokens.str("refreshToken")!!, true, false) }
        val settings = AppSettingsRepository(context)
        val build = AppBuildTypeProvider()
        return OnlineSessionClient(
            OkHttp.create(), Json { ignoreUnknownKeys = true }, authStore,
            ApiClient(DeviceInfoProvider(context, settings), build, settings), settings, build
        )
    }

    private fun request() = CreateOnlineSessionRequest(businessId = "biz-1", amount = 1250, triggerReason = "qr", expiresInSeconds = 600)

    @Test
    fun sessionIsCreatedOnceAFetchedAndCancelled() = runBlocking {
        val client = signedInClient()
        val created = client.createSession(request(), "key-1")
        assertEquals("pending", client.fetchSession(created.sessionId).status)
        // The same idempotency key gives the same session back.
        assertEquals(created.sessionId, client.createSession(request(), "key-1").sessionId)
        assertEquals("cancelled", client.cancelSession(created.sessionId).status)
        // A second cancel is refused by the backend and surfaces as an exception.
        assertNotEquals(null, runCatching { client.cancelSession(created.sessionId) }.exceptionOrNull())
    }

    @Test
    fun anExpiredIdTokenIsRefreshedWithTheStoredRefreshToken() = runBlocking {
        backend.idTokenTtl = Duration.ofMillis(1)
        val client = signedInClient()
        Thread.sleep(5)
        backend.idTokenTtl = Duration.ofHours(1)
        // The stored id token has expired: the 401 makes the bearer provider refresh, then retry.
        assertEquals("pending", client.createSession(request(), "key-2").status)
    }
}
