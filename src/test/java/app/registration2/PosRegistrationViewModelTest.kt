/*
 * Starts androidx-startup and Firebase, builds ServiceContainer2, and writes user details with two
 * devices and POS RT data into the DataStore. It then reads a fresh PosRegistrationViewModel's
 * state. The terminal id must come from the device whose id matches this device's, so T-7 is
 * expected and T-1 is not.
 */
package app.registration2

import android.content.Context
import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.ServiceContainer2
import app.datastore.userDetailsDataStore
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.data.domain.DeviceDetails
import eu.sydania.lite.common.data.domain.PosRT
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The POS RT details screen's state: the stored fiscal details and this device's terminal id. */
@RunWith(RobolectricTestRunner::class)
class PosRegistrationViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun showsThePosRtDetailsWithThisDevicesTerminalId() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        val container = ServiceContainer2(context)
        // Awaited before writing, so one device entry can carry the same id the view model will
        // look up.
        val id = container.deviceInfoProvider.awaitDeviceInfo().id
        // Edits the stored details starting from their current value.
        context.userDetailsDataStore.updateData {
            it.toBuilder()
                .addDevices(DeviceDetails.newBuilder().setDeviceId("other").setShortDisplayId("T-1"))
                .addDevices(DeviceDetails.newBuilder().setDeviceId(id).setShortDisplayId("T-7"))
                .setPosRt(PosRT.newBuilder().setPortalUrl("https://rt.example").setMid("M-42"))
                .build()
        }
        // Uses the container's own stores, so the view model reads the file just written.
        val state = PosRegistrationViewModel(container.userDetailsStore, container.deviceInfoProvider, container.eventEmitter).mutableState
        // the store's state follows the file on the main thread, after the DataStore's own read
        repeat(100) { if (state.value.contractNumber.isNullOrEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // The order is portal URL, terminal id, then contract number, which is the mid.
        assertEquals(listOf("https://rt.example", "T-7", "M-42"), state.value.let { listOf(it.portalUrl, it.terminalId, it.contractNumber) })
    }
}
