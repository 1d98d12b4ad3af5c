package eu.sydania.lite.common.core

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.datastore.AppSettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The device's identity: without an ANDROID_ID (as on this host) a generated id that is kept. */
@RunWith(RobolectricTestRunner::class)
class DeviceInfoProviderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startProcessLifecycle() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    @Test
    fun withoutAndroidIdAGeneratedIdIsSavedAndUsedAgain() = runBlocking {
        val settings = AppSettingsRepository(context)
        val first = withTimeout(10_000) { DeviceInfoProvider(context, settings).awaitDeviceInfo() }
        assertTrue(first.idIsGenerated)
        withTimeout(10_000) { while (settings.currentSettings().randomDeviceId != first.id) delay(20) }

        val again = withTimeout(10_000) { DeviceInfoProvider(context, settings).awaitDeviceInfo() }
        assertEquals(first.id, again.id)
        settings.clearAppSettings() // the store is one per process
    }
}
