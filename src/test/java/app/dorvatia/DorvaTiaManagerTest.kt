package app.dorvatia

import app.bootstrap.ServiceApplication
import app.build.AppBuildTypeProvider
import app.datastore.SetPaymentModeTransform
import app.dialog.ViewModelFragment
import app.model.InitFailureInfo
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

    /** Initiate, refund and abort from the dashboard, through one started app. */
    @Test
    fun dashboardRequestsAreAnsweredOnTheSocket() = runBlocking {
        val launch = RuntimeEnvironment.getApplication().let { it.packageManager.getLaunchIntentForPackage(it.packageName)!! }
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val app = (RuntimeEnvironment.getApplication() as ServiceApplication).serviceLocator
        app.appSettingsStore.dataStore.updateData(SetPaymentModeTransform(PaymentMode2.DorvaTia))
        val email = "owner@example.com"
        val session = app.profileRepository.signIn(email, "Owner-pass-1").session
        app.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        await { app.userDetailsStore.getUserDetails().businessId.ifEmpty { null } }
        app.cartStateService.connectSocket() // as the payment-mode screen's save does
        await { backend.connections.takeIf { it > 0 } }

        // A sale: the SDK is not ready within its wait, the failure goes back.
        val sale = backend.initiatePayment(1250)
        await { backend.paymentUpdates(sale).firstOrNull() }
        assertEquals("failed", backend.paymentStatus(sale))

        // A refund of a sale: the original is fetched and the refund job runs; the SDK's failed
        // initialization (E100, held in the state) stops it as the home screen's error, and the dashboard hears nothing
        // until the merchant leaves the app: the refund on its way is then answered as aborted.
        val started = app.trafficMonitor.startTime
        val refund = backend.refundPayment("trx-1001", 1250)
        await { app.trafficMonitor.startTime.takeIf { it != started } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, (app.checkoutSession.saleDataState.value!!.payload as InitFailureInfo).errorCodes!!.processorErrorCode)
        assertEquals("pending", backend.paymentStatus(refund))
        activity.showExitDialog()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<ViewModelFragment>().last().onCta!!()
        await { backend.paymentUpdates(refund).firstOrNull() }
        assertEquals("aborted", backend.paymentStatus(refund))

        // An abort of a payment on its way.
        val aborted = backend.initiatePayment(900)
        backend.abortPayment(aborted)
        await { backend.paymentUpdates(aborted).firstOrNull() }
        assertEquals("aborted", backend.paymentStatus(aborted))
    }
}
