/*
 * Serves a 10,000-byte body from a local JDK HttpServer on a free port and points the container's
 * update manager, paymentProcessorHub, at it. One test checks that the downloaded file matches the
 * served bytes exactly. It then checks that ApkInstaller starts an activity with the APK MIME
 * type, a FileProvider URI and read permission. The other test checks that a path the server has
 * no context for leaves an Error in events.
 */
package eu.sydania.lite.common.core

import android.content.Intent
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
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-app update: the container's update manager downloads the APK, and the installer gets it through the FileProvider. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class ApkDownloadFlowTest {
    /**
     * Each byte is its index truncated to a byte, so a truncated or reordered copy fails
     * assertArrayEquals.
     */
    private val apk = ByteArray(10_000) { it.toByte() }
    /**
     * Port 0 lets the OS pick a free port, which baseUrl reads back. A backlog of 0 leaves the
     * system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lite-latest.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"

    /**
     * stop(0) shuts the server down at once, without waiting for exchanges still in progress.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun theUpdateIsDownloadedAndHandedToTheInstaller() = runBlocking {
        val updates = container.paymentProcessorHub
        // events is read right after download returns, so the outcome must already be in it by
        // then.
        updates.download("$baseUrl/lite-latest.apk")
        val path = (updates.events.value as DownloadedManually).filePath
        assertArrayEquals(apk, File(path).readBytes())

        ApkInstaller.install(app, path)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", intent.type)
        // The data is a content URI under the app's FileProvider authority, and read access to it
        // is granted through the flag checked next.
        assertEquals("eu.sydania.lite.fileprovider", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun aMissingFileEndsInAnError() = runBlocking {
        container.paymentProcessorHub.download("$baseUrl/none.apk")
        assertTrue(container.paymentProcessorHub.events.value is Error)
    }
}
