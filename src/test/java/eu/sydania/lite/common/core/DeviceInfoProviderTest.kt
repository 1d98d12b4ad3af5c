package eu.sydania.lite.common.core

import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The device's identity: without an ANDROID_ID (as on this host) a generated id that is kept. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class DeviceInfoProviderTest {
    @Test
    fun withoutAndroidIdAGeneratedIdIsSavedAndUsedAgain() = runBlocking {
        val settings = container.appSettingsStore
        val first = withTimeout(10_000) { container.deviceInfoProvider.awaitDeviceInfo() }
        assertTrue(first.idIsGenerated)
        withTimeout(10_000) { while (settings.currentSettings().randomDeviceId != first.id) delay(20) }

        // The next start's provider reads the saved id.
        val again = withTimeout(10_000) { DeviceInfoProvider(app, settings).awaitDeviceInfo() }
        assertEquals(first.id, again.id)
        settings.clearAppSettings() // the store is one per process
    }
}
