package eu.sydania.lite.common.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.commerce.AppStoreUpdateState
import app.commerce.UrovoDevice
import app.compose2.ForceUpdateFragment
import app.flow.actions.ForceUpdateRequester
import eu.sydania.lite.MainActivity
import app.model.DownloadedManually
import app.model.Error
import com.sun.net.httpserver.HttpServer
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app update: the container's update manager downloads the APK, and the installer gets it through the FileProvider. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class ApkDownloadFlowTest {
    private val apk = ByteArray(10_000) { it.toByte() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lite-latest.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun stop() = server.stop(0)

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
    fun theUpdateIsDownloadedAndHandedToTheInstaller() = runBlocking {
        val updates = container.paymentProcessorHub
        updates.download("$baseUrl/lite-latest.apk")
        val path = (updates.events.value as DownloadedManually).filePath
        assertArrayEquals(apk, File(path).readBytes())

        ApkInstaller.install(app, path)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("eu.sydania.lite.fileprovider", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    /** An update through the device's app store: the force-update screen's Learn more opens the store (a Urovo device's app market). */
    @Test
    fun theAppStoreUpdatesLearnMoreOpensTheDevicesAppStore() {
        val market = ComponentName("com.urovo.appmarket", "com.urovo.appmarket.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(market)
        shadowOf(app.packageManager).addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        runBlocking { ForceUpdateRequester(container.appState, AppStoreUpdateState(UrovoDevice))() }
        await { activity.supportFragmentManager.fragments.find { it is ForceUpdateFragment } }
        val learnMore = hasText("Learn more", ignoreCase = true)
        await { compose.onAllNodes(learnMore).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(learnMore).onFirst().performClick()
        assertEquals(market, await { shadowOf(app).nextStartedActivity }.component)
    }

    @Test
    fun aMissingFileEndsInAnError() = runBlocking {
        container.paymentProcessorHub.download("$baseUrl/none.apk")
        assertTrue(container.paymentProcessorHub.events.value is Error)
    }
}
