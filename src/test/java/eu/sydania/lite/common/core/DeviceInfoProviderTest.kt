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
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import sunmi.SunmiOpenServiceDevice
import app.model.DeviceType2

/** The device's identity: a Sunmi terminal's serial from its open service; without an ANDROID_ID (as on this host) a generated id that is kept. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class DeviceInfoProviderTest {
    @Test
    fun withoutAndroidIdAGeneratedIdIsSavedAndUsedAgain() = runBlocking {
        val settings = container.appSettingsStore
        val first = withTimeout(120_000) { container.deviceInfoProvider.awaitDeviceInfo() }
        assertTrue(first.idIsGenerated)
        withTimeout(120_000) { while (settings.currentSettings().randomDeviceId != first.id) delay(20) }

        // The next start's provider reads the saved id.
        val again = withTimeout(120_000) { DeviceInfoProvider(app, settings).awaitDeviceInfo() }
        assertEquals(first.id, again.id)
        settings.clearAppSettings() // the store is one per process
    }

    @Test
    fun onASunmiTerminalTheSerialFromItsOpenServiceIsTheId() {
        ShadowBuild.setManufacturer("SUNMI")
        val service = ComponentName("com.sunmi.sunmiopenservice", "com.sunmi.sunmiopenservice.MainService")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(service), service, SunmiOpenServiceDevice("P2-0042"))
        val provider = DeviceInfoProvider(app, container.appSettingsStore)
        val end = System.currentTimeMillis() + 120_000
        while (provider.getDeviceInfo() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle() // the binding is answered on the main thread
            Thread.sleep(20)
        }
        assertEquals("P2-0042" to DeviceType2.Sunmi, provider.getDeviceInfo()?.let { it.id to it.type })
    }
}
