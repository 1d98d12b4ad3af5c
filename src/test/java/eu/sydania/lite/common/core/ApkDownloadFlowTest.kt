package eu.sydania.lite.common.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApkDownloadFlowTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val apk = ByteArray(10_000) { it.toByte() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/lite-latest.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        start()
    }
    private val baseUrl = "http://127.0.0.1:${server.address.port}"
    private val cache = ResourceCache(OkHttp.create(), context)

    @After
    fun stop() = server.stop(0)

    @Test
    fun downloadSavesTheApkAndReportsProgress() = runBlocking {
        val target = File(context.cacheDir, "update.apk")
        val states = ApkDownloadFlow(cache, "$baseUrl/lite-latest.apk", target).download().toList()
        assertEquals(Success(target.path), states.last())
        assertEquals(100, (states[states.size - 2] as Progress).progress)
        assertArrayEquals(apk, target.readBytes())
        assertEquals("$baseUrl/lite-latest.apk", cache.apkDownloadPrefs.getString("downloaded_apk_url", null))
    }

    @Test
    fun aMissingFileEndsInAnError() = runBlocking {
        val states = ApkDownloadFlow(cache, "$baseUrl/none.apk", File(context.cacheDir, "none.apk")).download().toList()
        assertTrue(states.single() is Error)
    }
}
