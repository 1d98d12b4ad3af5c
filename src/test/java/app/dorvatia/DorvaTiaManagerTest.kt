package app.dorvatia

import app.bootstrap.ServiceApplication
import app.build.AppBuildTypeProvider
import app.datastore.SetPaymentModeTransform
import app.model.PaymentMode2
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.OtpLoginRequest
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import eu.sydania.lite.MainActivity
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

/** A payment the dashboard sends on the WTA gateway runs through the started app, and its result goes back on the socket. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class DorvaTiaManagerTest {
    private val backend = BackendStub.start().also {
        System.setProperty(AppBuildTypeProvider.ENDPOINT_PROPERTY, it.baseUrl)
        System.setProperty(AppBuildTypeProvider.GATEWAY_PROPERTY, it.wsUrl)
    }

    @After
    fun stop() = backend.close()

    /** Runs the main looper, as the started app's main thread would, until [probe] gives a value. */
    private fun <T : Any> await(probe: () -> T?): T {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            probe()?.let { return it }
            Thread.sleep(50)
        }
        error("Timed out")
    }

    @Test
    fun initiatedPaymentIsAnsweredOnTheSocket() = runBlocking {
        val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val app = (RuntimeEnvironment.getApplication() as ServiceApplication).serviceLocator
        app.appSettingsStore.dataStore.updateData(SetPaymentModeTransform(PaymentMode2.DorvaTia))
        val email = "owner@example.com"
        val session = app.profileRepository.signIn(email, "Owner-pass-1").session
        app.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        await { app.userDetailsStore.getUserDetails().businessId.ifEmpty { null } }
        app.cartStateService.connectSocket() // as the payment-mode screen's save does
        await { backend.connections.takeIf { it > 0 } }

        val paymentId = backend.initiatePayment(1250)
        await { backend.paymentUpdates(paymentId).firstOrNull() }
        assertEquals("failed", backend.paymentStatus(paymentId))
    }
}
