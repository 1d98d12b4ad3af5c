package eu.sydania.lite.common.core

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.model.DownloadedManually
import app.model.Internal
import app.receipt2.PrintAdaptersHolder
import app.remoteconfig.printReceipt
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.common.data.domain.PaymentProcessor
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woyou.aidlservice.jiuiv5.WoyouPrinter
import app.compose2.ForceUpdateFragment
import eu.sydania.lite.MainActivity
import kotlinx.datetime.Clock
import logging.Logger2
import org.robolectric.Robolectric
import java.io.ByteArrayInputStream
import java.util.TimeZone
import java.util.zip.ZipInputStream

/** The jobs that reach outside services (Firestore's settings, version and log-extraction documents, Mixpanel, the Sunmi printer) in the started app, on a non-release build. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class OutsideServicesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun hosts() { StartedApp.start(); System.setProperty("sydania.environment", "Sandbox") }

        @JvmStatic @AfterClass
        fun release() { System.clearProperty("sydania.environment") }
    }

    private fun <T : Any> await(probe: () -> T?): T {
        val end = System.currentTimeMillis() + 120_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            probe()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun theProcessorSetInFirestoreGlobalSettingsIsSaved() {
        FirebaseAuth.getInstance().signInAnonymously()
        FirebaseFirestore.getInstance().collection("global").document("settings").set(mapOf("processor" to "softpay"))
        await { container.appSettingsStore.currentSettings().paymentProcessor.takeIf { it == PaymentProcessor.Softpay } }
        FirebaseFirestore.getInstance().collection("global").document("settings").set(mapOf("processor" to "yazara"))
        await { container.appSettingsStore.currentSettings().paymentProcessor.takeIf { it == PaymentProcessor.Yazara } }
    }

    @Test
    fun analyticsEventsReachMixpanel() {
        container.eventDispatcher.track("catalog_click_insert_amount", "item_id" to "i1")
        container.mixpanelAnalyticsEventHandler.mixpanelApi.flush()
        await { StartedApp.analytics.events.find { it.toString().contains("catalog_click_insert_amount") } }
    }

    @Test
    fun aReceiptFromTheHistoryIsPrintedOnTheSunmiPrinter() {
        val printer = WoyouPrinter()
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), printer
        )
        // The printer service appears (on the device it is there at the app's start, as ServiceApplication binds it).
        (container.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters.forEach { it.bindPrinterService() }
        shadowOf(Looper.getMainLooper()).idle()
        StartedApp.signIn()
        // Off the main thread, as the screens run it (the main looper keeps running meanwhile).
        val printing = CoroutineScope(Dispatchers.IO).async {
            container.userDetailsStore.syncUserData(true)
            val transaction = container.checkoutRepository.fetchTransaction("biz-1", "trx-1001", null)
            container.receiptService.printReceipt("", Internal(transaction, null))
        }
        await { printing.takeIf { it.isCompleted } }
        runBlocking { printing.await() }
        val printed = printer.printed().joinToString("\n")
        assertTrue(printed, printed.contains("Card number           **** 4242") && printed.contains("€12.50") && printed.contains("APPROVED"))
        // A label longer than its column goes on in that column on the next line.
        assertTrue(printed, printed.contains("Registration           12345678\nnumber\n"))
    }

    @Test
    fun aVersionBelowTheMinimumInFirestoreShowsTheForceUpdateScreenWhichDownloadsTheLatestApk() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        FirebaseAuth.getInstance().signInAnonymously()
        FirebaseFirestore.getInstance().collection("global").document("version").set(mapOf("minAppVersionManual" to 700))
        await { activity.supportFragmentManager.fragments.find { it is ForceUpdateFragment } }
        // The screen's download of the backend's latest APK starts on its own.
        await { container.paymentProcessorHub.events.value as? DownloadedManually }
    }

    @Test
    fun aLogExtractionRequestInFirestoreUploadsTheDaysLog() {
        // The device's zone: the day's log file is named by local date, and the extraction looks it up by CET date.
        val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("CET")) }
        Logger2.i("card tapped")
        synchronized(StartedApp.backend) { StartedApp.backend.uploadKeys["log-req.zip"] = "k1" }
        val request = mapOf("timestampUTC" to "req-1", "start" to Clock.System.now().toString(), "uploadUrl" to "${StartedApp.backend.baseUrl}/upload/log-req.zip?key=k1")
        val deviceId = runBlocking { container.deviceInfoProvider.awaitDeviceInfo().id }
        FirebaseAuth.getInstance().signInAnonymously()
        FirebaseFirestore.getInstance().collection("log_extraction_requests").document(deviceId).set(request)
        // The apps of this class's earlier tests still listen in this process, and upload their own day's logs too.
        val zip = await { synchronized(StartedApp.backend) { StartedApp.backend.files["log-req.zip"]?.second } }
        val text = ZipInputStream(ByteArrayInputStream(zip)).use { assertEquals("log.txt", it.nextEntry.name); it.readBytes().decodeToString() }
        assertTrue(text.contains("|I|"))
        await { container.appSettingsStore.currentSettings().lastLogExtractionRequestId.takeIf { it == "req-1" } }
        TimeZone.setDefault(zone)
    }
}
