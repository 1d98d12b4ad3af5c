package app.auth

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth.token.AuthRemoteClient
import app.auth2.ApiClient
import app.build.AppBuildTypeProvider
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import eu.sydania.lite.common.core.DeviceInfoProvider
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** The account clients as the container builds them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthClientsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    private val settings = run {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        AppSettingsRepository(context)
    }
    private val apiClient = ApiClient(DeviceInfoProvider(context, settings), AppBuildTypeProvider(), settings)
    private val authService = RemoteAuthService(OkHttp.create(), json, apiClient, settings, AppBuildTypeProvider())

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun signInWithTheMailedCodeThenAStaleBearerIsRefreshed() = runBlocking {
        val email = "owner@example.com"
        val session = authService.signIn(email, "Owner-pass-1").session
        val signedIn = authService.submitSignInOtp(session, backend.lastCode(email)!!, email).tokens!!

        // Stored as the login use case stores them; the client takes them from the store.
        val tokenStore = AuthTokensRepository(context)
        tokenStore.saveAuthTokens(signedIn.accessToken, signedIn.refreshToken, isLoggedIn = true, shouldCheckDeviceConfiguration = false)
        val client = AuthRemoteClient(OkHttp.create(), json, tokenStore, apiClient, settings, AppBuildTypeProvider())
        assertEquals(email, client.fetchInvitedUser().user?.email)

        tokenStore.saveAuthTokens("stale", signedIn.refreshToken, isLoggedIn = true, shouldCheckDeviceConfiguration = false)
        // The store's flow is shared on the main thread, where the collector hears of the change.
        backend.waitFor { shadowOf(Looper.getMainLooper()).idle(); client.tokens.singleOrNull()?.takeIf { it.accessToken == "stale" } }
        assertEquals(email, client.fetchInvitedUser().user?.email)
        assertNotEquals("stale", client.tokens.last().accessToken)
    }

    @Test
    fun aWrongCodeRenewsTheSessionAndAWrongPasswordFails() = runBlocking {
        val email = "staff@example.com"
        val session = authService.signIn(email, "Staff-pass-1").session
        val retry = authService.submitSignInOtp(session, "000000".takeIf { it != backend.lastCode(email) } ?: "111111", email)
        assertTrue(retry.tokens == null && retry.session != session)

        assertTrue(runCatching { authService.signIn(email, "wrong") }.isFailure)
    }

    @Test
    fun anEasySignInCodeFromTheDashboardSignsInOnce() = runBlocking {
        val code = backend.issueEasySignInCode("staff@example.com")
        val signedIn = authService.verifyCylaZoCode(code)
        assertTrue(signedIn.user?.email == "staff@example.com" && signedIn.tokens != null)
        // A used code is refused: no user and no tokens, which the login use case turns into an error.
        assertTrue(authService.verifyCylaZoCode(code).let { it.user == null && it.tokens == null })
    }
}
