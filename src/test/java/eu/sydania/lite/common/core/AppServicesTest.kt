package eu.sydania.lite.common.core

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.os.Looper
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp.app
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager

/** The app's own Android services: the foreground service the app starts, and the NFC tag that shares a URL. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class AppServicesTest {
    @Test
    fun theForegroundServiceStartsOnceOverlaysAreAllowedAndHoldsAWakeLock() {
        container.overlayPermission.state.value = true
        val end = System.currentTimeMillis() + 120_000
        var started: Intent? = null
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = generateSequence { shadowOf(app).nextStartedService }.find { it.component?.className == SydaniaForegroundService::class.java.name }
            Thread.sleep(20)
        }
        val service = Robolectric.buildService(SydaniaForegroundService::class.java, started!!).create().get()
        assertNotNull(shadowOf(service).lastForegroundNotification)
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld)
    }

    @Test
    fun aReaderReadsTheSharedUrlFromTheEmulatedTag() {
        // Started as NfcShareController.shareUrl starts it; then the reader's APDUs of an NFC Forum type 4 tag.
        val service = Robolectric.buildService(ShareUrlNfcService::class.java, Intent().putExtra("url", "https://r.example/t1")).create().startCommand(0, 1).get()
        fun apdu(hex: String) = service.processCommandApdu(HexUtils.hexToBytes(hex), null)
        assertEquals("9000", apdu("00A4040007D276000085010100").toHexString())
        assertEquals("9000", apdu("00A4000C02E103").toHexString())
        assertEquals("000F20003B00340406E10400FF00FF9000", apdu("00B000000F").toHexString().uppercase())
        assertEquals("9000", apdu("00A4000C02E104").toHexString())
        val file = apdu("00B0000080")
        assertEquals(Uri.parse("https://r.example/t1"), NdefMessage(file.copyOfRange(2, file.size - 2)).records[0].toUri())
        assertEquals("6a81", apdu("00B0").toHexString())
    }
}
