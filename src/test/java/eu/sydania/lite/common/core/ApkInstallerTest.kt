package eu.sydania.lite.common.core

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The downloaded update goes to the system installer through the app's FileProvider. */
@RunWith(RobolectricTestRunner::class)
class ApkInstallerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun theDownloadedApkIsHandedToTheInstaller() {
        val apk = File(context.cacheDir, "update.apk").apply { writeBytes(ByteArray(16)) }
        ApkInstaller.install(context, apk.path)

        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("eu.sydania.lite.fileprovider", intent.data!!.authority)
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
