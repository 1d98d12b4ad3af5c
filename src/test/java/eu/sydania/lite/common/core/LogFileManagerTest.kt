package eu.sydania.lite.common.core

import analytics.AnalyticsTracker
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.AppSettingsRepository
import app.realtime.FileUploadHolder
import eu.sydania.lite.home.common.remote.FileUploadService
import java.io.ByteArrayInputStream
import java.util.TimeZone
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import logging.LogPriority
import okhttp3.RequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** File logging: log lines land in the day's file, and a log extraction request uploads it zipped. */
@RunWith(RobolectricTestRunner::class)
class LogFileManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun logLinesGoToTheDaysFileAndAnExtractionRequestUploadsIt() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        val defaultZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("CET")) // the extraction looks the file up by CET date
        try {
            val settings = AppSettingsRepository(context)
            val uploaded = CompletableDeferred<Pair<String, ByteArray>>()
            val holder = FileUploadHolder().apply {
                fileUploadService = object : FileUploadService {
                    override suspend fun uploadFile(uploadUrl: String, file: RequestBody) {
                        uploaded.complete(uploadUrl to Buffer().also { file.writeTo(it) }.readByteArray())
                    }
                }
            }
            val manager = LogFileManager(context, DeviceInfoProvider(context, settings), AnalyticsTracker(emptyList()), settings, holder)
            manager.log("Sale", LogPriority.INFO, "card tapped", null) // as Logger2 hands it a line once planted
            manager.log("Sale", LogPriority.DEBUG, "debug detail", null)

            val request = LogExtractionData("req-1", Clock.System.now().toString(), "http://localhost/upload/1", null)
            manager.handleLogExtractionRequest(request)
            val (url, zip) = withTimeout(10_000) { uploaded.await() }

            assertEquals("http://localhost/upload/1", url)
            val text = ZipInputStream(ByteArrayInputStream(zip)).use { it.nextEntry; it.readBytes().decodeToString() }
            assertTrue(text.contains("|I|Sale|card tapped"))
            assertFalse(text.contains("debug detail"))
            assertEquals("req-1", settings.currentSettings().lastLogExtractionRequestId)
        } finally {
            TimeZone.setDefault(defaultZone)
        }
    }
}
