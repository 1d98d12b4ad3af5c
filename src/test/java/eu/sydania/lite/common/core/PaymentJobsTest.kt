package eu.sydania.lite.common.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import android.net.Uri
import android.os.Looper
import app.deeplink.DeeplinkError
import app.deeplink.DeeplinkHandler
import app.model.CalculatorData
import app.model.DirectCancelData
import app.model.ExternalReferenceId
import app.model.Refund
import app.model.VoidRequest
import com.zhuinden.simplestack.navigator.Navigator
import eu.sydania.lite.MainActivity
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.textColor
import eu.sydania.lite.launch.homeAndBack
import androidx.compose.ui.graphics.luminance
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.time.Duration
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performFirstLinkClick
import androidx.test.platform.app.InstrumentationRegistry
import eu.sydania.lite.R
import org.junit.Before
import org.junit.Rule
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import errorscreen.ErrorKey
import app.flow.actions.FragmentNavItem
import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.model.InitFailureInfo
import stubs.backend.str

/**
 * Sale, refund, void and the deeplink payment as the started app runs them through its TransactionManager,
 * for the verified owner. The SDK's engine stops where its key store's class is looked up by a hidden
 * name (initialize answers E100), so each job ends on the app's own failure path.
 */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class PaymentJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = StartedApp.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StartedApp.backend
    private lateinit var activity: MainActivity
    private val payments get() = StartedApp.container.checkoutSession

    @Before
    fun signIn() { runBlocking {
        val email = "owner@example.com"
        val container = StartedApp.container
        val session = container.profileRepository.signIn(email, "Owner-pass-1").session
        container.accountManager.authenticate(OtpLoginRequest(session, backend.lastCode(email)!!, email))
        await { container.userDetailsStore.getUserDetails().businessId.ifEmpty { null } }
    } }

    private fun start(intent: Intent = StartedApp.app.packageManager.getLaunchIntentForPackage(StartedApp.app.packageName)!!) {
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun <T : Any> await(probe: () -> T?): T = backend.waitFor(120_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); probe() }

    private fun top(): Any? = Navigator.getBackstack(activity).top()

    @Test
    fun saleFromTheCalculatorShowsTheErrorScreen() {
        start()
        payments.startSale(CalculatorData(1250, 0))
        // The SDK does not become ready within the wait (its initialization failed with E100).
        val screen = await { top()?.takeIf { it is ErrorKey } }
        assertEquals(ErrorKey(ClientInfo.General, ConnectionOptions.PosTransactionInitFailed), screen)
    }

    /** The merchant cancels the sale (as back does) while the card reader is awaited: no failure follows. */
    @Test
    fun saleCanceledWhileTheReaderIsAwaitedShowsNoError() {
        start()
        payments.startSale(CalculatorData(1250, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        payments.cancelTransaction()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(top().toString(), top() !is ErrorKey)
    }

    @Test
    fun refundStopsAtTheFailedInitialization() {
        start()
        val started = StartedApp.container.trafficMonitor.startTime
        payments.startRefund(Refund("trx-1001", DirectCancelData(1250), ExternalReferenceId(""), 1250, 0, "acq-1001"))
        await { StartedApp.container.trafficMonitor.startTime.takeIf { it != started } }
        shadowOf(Looper.getMainLooper()).idle()
        // The failed initialization held in the SDK's state is shown as the home screen's error instead.
        assertEquals(100, (payments.saleDataState.value!!.payload as InitFailureInfo).errorCodes!!.processorErrorCode)
        val popup = await { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.arguments?.getString("arg_message") } }
        assertTrue(popup, popup.startsWith("Card payments could not be started.\nError, 100-"))
    }

    /** As the refund job hands on a voidable transaction: the tap-card screen starts it and the SDK answers E100. */
    @Test
    fun voidEndsOnTheFailedResultScreen() {
        start()
        payments.transactionScope.launch { payments.submitVoid(VoidRequest("trx-1001", DirectCancelData(1250), null, 0, ExternalReferenceId(""), 1250, "acq-1001")) }
        val route = await { (top() as? FragmentNavItem)?.route?.takeIf { it.startsWith("transaction_result") } }
        assertEquals("transaction_result_failed", route)
    }

    @Test
    fun deeplinkPaymentAnswersTheCaller() {
        ShadowSettings.setCanDrawOverlays(true)
        val callback = "https://caller.example/done"
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sydania://payment?amount=1250&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))))
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals("false", answer.data!!.getQueryParameter("isSuccess"))
        assertEquals("1250", answer.data!!.getQueryParameter("amount"))
        // Asked for its last result (sydania://lastResult), the app sends the caller that stored answer again.
        await { StartedApp.container.appSettingsStore.currentSettings().lastDeeplinkSaleResponse?.ifEmpty { null } }
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sydania://lastResult?type=sale&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))))
        val again = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals(listOf("false", "true"), listOf(again.data!!.getQueryParameter("isSuccess"), again.data!!.getQueryParameter("exists")))
    }

    /** A last-result request whose callback names its app's scheme and path with no "//": the caller's app gets the answer. */
    @Test
    fun lastResultAnswersACallbackWithNoAuthority() {
        ShadowSettings.setCanDrawOverlays(true)
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sydania://lastResult?clientPackageName=com.caller.app&callback=" + Uri.encode("callerapp:done"))))
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith("callerapp:") == true } }
        assertEquals("com.caller.app", answer.`package`)
    }

    /** A payment link whose tip is larger than its amount is refused, rather than started as a sale of a negative amount. */
    @Test
    fun deeplinkPaymentWithATipAboveItsAmountIsRefused() {
        start()
        val link = "sydania://payment?amount=1000&tipAmount=1500&clientPackageName=com.caller.app&callback=" + Uri.encode("https://caller.example/done")
        assertTrue((activity.deeplinkResolverLazy.value as DeeplinkHandler).parseDeeplink(link) is DeeplinkError)
    }

    /** A debug refund asking for its result screen: the debug screen's success card opens the result, whose Done answers the caller. */
    @Test
    fun debugRefundSuccessShowsTheResult() {
        ShadowSettings.setCanDrawOverlays(true)
        val callback = "https://caller.example/debug"
        val sale = synchronized(backend) { backend.txns.getValue("trx-1004") }
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sydania://refund?originalTransactionId=trx-1004&debug=true&showResult=true&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))))
        // The debug screen's two cards have no text; the success card comes first.
        val cards = hasClickAction() and !hasText("", substring = true)
        await { compose.onAllNodes(cards).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(cards)[0].performClick()
        await { compose.onAllNodes(hasText("Refund successful")).fetchSemanticsNodes().firstOrNull() }
        // Its labels read on the pale result background.
        assertTrue(compose.onNode(hasText("Done")).textColor().luminance() < 0.5f)
        compose.onNode(hasText("Done")).performClick()
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals("true", answer.data!!.getQueryParameter("isSuccess"))
        // Answered, the refund is no longer in progress: a second one to the running activity is taken (its debug screen opens).
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("sydania://refund?originalTransactionId=trx-1004&debug=true&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))))
        await { (top() as? FragmentNavItem)?.route?.takeIf { it == "debug_transaction" } }
        // Its failure card reports a failed refund (sent with the success's once the network is up), which the backend doesn't book against the sale.
        StartedApp.networkConnected()
        await { compose.onAllNodes(cards).fetchSemanticsNodes().getOrNull(1) }
        compose.onAllNodes(cards)[1].performClick()
        await { backend.txns.values.filter { it.str("originalTransactionId") == "trx-1004" }.takeIf { it.size == 2 } }
        assertEquals("8.00", backend.txns["trx-1004"]!!.str("refundedAmount"))
        synchronized(backend) { backend.txns["trx-1004"] = sale } // the sale unrefunded again for the tests after this one
    }

    /** The same result when the user presses Home and returns: the app in the background answers the caller and closes the result (ForegroundObserver). */
    @Test
    fun debugRefundResultClosesInTheBackground() {
        ShadowSettings.setCanDrawOverlays(true)
        val callback = "https://caller.example/debug"
        // ProcessLifecycleOwner is one per process and follows the activities of the Application it was first attached to: this test's, from no activity started.
        ProcessLifecycleOwner.get().let { owner ->
            listOf("startedCounter", "resumedCounter").forEach { ProcessLifecycleOwner::class.java.getDeclaredField(it).apply { isAccessible = true }.setInt(owner, 0) }
            ProcessLifecycleOwner::class.java.getMethod("attach\$lifecycle_process", Context::class.java).invoke(owner, StartedApp.app)
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("sydania://refund?originalTransactionId=trx-1004&debug=true&showResult=true&clientPackageName=com.caller.app&callback=" + Uri.encode(callback)))).setup()
        activity = controller.get()
        val cards = hasClickAction() and !hasText("", substring = true)
        await { compose.onAllNodes(cards).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(cards)[0].performClick()
        await { compose.onAllNodes(hasText("Refund successful")).fetchSemanticsNodes().firstOrNull() }
        controller.homeAndBack { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals("true", answer.data!!.getQueryParameter("isSuccess"))
        await { top()?.takeIf { (it as? FragmentNavItem)?.route?.startsWith("transaction_result") != true } }
    }

    /** A payment asking for the merchant's authentication: the admin code sheet's password link, the log-in for it, then the sale runs and the caller gets its answer. */
    @Test
    fun deeplinkPaymentAfterThePasswordLogin() {
        ShadowSettings.setCanDrawOverlays(true)
        val callback = "https://caller.example/authenticated"
        start(Intent(Intent.ACTION_VIEW, Uri.parse("sydania://payment?amount=1250&extraAuthentication=true&clientPackageName=com.caller.app&callback=" + Uri.encode(callback))))
        await { compose.onAllNodes(hasText("password", substring = true)).fetchSemanticsNodes().firstOrNull() }
        compose.onNode(hasText("password", substring = true)).performFirstLinkClick()
        await { activity.findViewById<View>(R.id.login_password_et)?.takeIf { it.isShown } }
        activity.findViewById<EditText>(R.id.login_email_et)!!.setText("owner@example.com")
        activity.findViewById<EditText>(R.id.login_password_et)!!.setText("Owner-pass-1")
        activity.findViewById<View>(R.id.login_cta)!!.performClick()
        val answer = await { shadowOf(StartedApp.app).nextStartedActivity?.takeIf { it.dataString?.startsWith(callback) == true } }
        assertEquals(listOf("false", "1250"), listOf(answer.data!!.getQueryParameter("isSuccess"), answer.data!!.getQueryParameter("amount")))
        // With the answer sent, the history restarts at the root screen: the log-in screen is gone.
        await { (top() as? FragmentNavItem)?.takeIf { it.route != "login" } }
        assertTrue(activity.findViewById<View>(R.id.login_password_et)?.isShown != true)
    }
}
