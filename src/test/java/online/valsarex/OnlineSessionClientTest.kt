package online.valsarex

import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp
import eu.sydania.lite.common.core.StartedApp.backend
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.home.screens.online_payment.remote.CreateOnlineSessionRequest
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.time.Duration

/** The online-payment session client of the started app's container, against the backend stand-in. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class OnlineSessionClientTest {
    companion object {
        @JvmStatic @BeforeClass
        fun hosts() = StartedApp.start()
    }

    private fun signedInClient(): OnlineSessionClient {
        StartedApp.signIn()
        return container.orderHistoryRepository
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
