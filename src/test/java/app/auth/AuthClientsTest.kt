package app.auth

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import app.build.AppBuildTypeProvider
import app.flow.CancelledFlowException
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.AuthSuccess
import eu.sydania.lite.common.core.CylaZoRequest
import eu.sydania.lite.common.core.OtpLoginRequest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

/** The container's account clients against the backend stand-in: token refresh and the easy sign-in code. */
@RunWith(RobolectricTestRunner::class)
class AuthClientsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val backend = BackendStub.start().also { System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl) }
    private val container = run {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        ServiceContainer2(context)
    }

    @After
    fun stop() {
        backend.close()
        System.clearProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY)
    }

    @Test
    fun aStaleBearerIsRefreshed() = runBlocking {
        val email = "owner@example.com"
        val session = container.profileRepository.signIn(email, "Owner-pass-1").session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        val client = container.merchantRepository
        assertEquals(email, client.fetchInvitedUser().user?.email)

        val tokenStore = container.authTokenStore
        tokenStore.saveAuthTokens("stale", tokenStore.getAuthTokens().refreshToken, isLoggedIn = true, shouldCheckDeviceConfiguration = false)
        // The store's flow is shared on the main thread, where the collector hears of the change.
        backend.waitFor { shadowOf(Looper.getMainLooper()).idle(); client.tokens.singleOrNull()?.takeIf { it.accessToken == "stale" } }
        assertEquals(email, client.fetchInvitedUser().user?.email)
        assertNotEquals("stale", client.tokens.last().accessToken)
    }

    @Test
    fun anEasySignInCodeFromTheDashboardSignsInOnce() = runBlocking {
        val code = backend.issueEasySignInCode("staff@example.com")
        assertTrue(container.accountManager.authenticate(CylaZoRequest(code)) is AuthSuccess)
        assertEquals("staff@example.com", container.userDetailsStore.userDataStore.data.first().email)
        // A used code is refused as a wrong one.
        assertTrue(runCatching { container.accountManager.authenticate(CylaZoRequest(code)) }.exceptionOrNull() is CancelledFlowException)
    }
}
