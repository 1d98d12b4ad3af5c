package app.registration2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.auth2.ApiClient
import app.build.AppBuildTypeProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.config.RemoteConfigManager
import app.config.RemoteConfigStore
import app.database.CatalogDatabase
import app.datastore.AppSettingsRepository
import app.datastore.AuthTokensRepository
import app.datastore.UserRepository
import app.datastore.userDetailsDataStore
import app.realtime.RemoteApiClient
import app.receipt2.AnalyticsLogger
import app.resources.AuthConfig
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.AppForegroundTracker
import eu.sydania.lite.common.core.AppSettings
import eu.sydania.lite.common.core.CoreStateHolder
import eu.sydania.lite.common.core.DeviceInfoProvider
import eu.sydania.lite.common.data.domain.DeviceDetails
import eu.sydania.lite.common.data.domain.PosRT
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The POS RT details screen's state: the stored fiscal details and this device's terminal id. */
@RunWith(RobolectricTestRunner::class)
class PosRegistrationViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun showsThePosRtDetailsWithThisDevicesTerminalId() = runBlocking {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
        val settings = AppSettingsRepository(context)
        val device = DeviceInfoProvider(context, settings)
        val id = device.awaitDeviceInfo().id
        context.userDetailsDataStore.updateData {
            it.toBuilder()
                .addDevices(DeviceDetails.newBuilder().setDeviceId("other").setShortDisplayId("T-1"))
                .addDevices(DeviceDetails.newBuilder().setDeviceId(id).setShortDisplayId("T-7"))
                .setPosRt(PosRT.newBuilder().setPortalUrl("https://rt.example").setMid("M-42"))
                .build()
        }
        val apiClient = ApiClient(device, AppBuildTypeProvider(), settings)
        val tokens = AuthTokensRepository(context)
        val session = AuthConfig(0).apply { source = Json; store = tokens; provider = apiClient; config = settings; payload = arrayListOf<Any>() }
        val tracker = AnalyticsTracker(emptyList())
        val users = UserRepository(
            RemoteApiClient(OkHttp.create(), Json, apiClient, settings, session), emptyList<Any>(), tokens, object : AppSettings {}, tracker,
            CoreStateHolder(RemoteConfigManager(RemoteConfigStore(), AppForegroundTracker()), tracker),
            CatalogDatabase(AndroidSqliteDriver(CatalogDatabase.Schema, context, "posrt_test.db")), device, context,
        )

        val state = PosRegistrationViewModel(users, device, AnalyticsLogger(tracker)).mutableState.value
        assertEquals(listOf("https://rt.example", "T-7", "M-42"), listOf(state.portalUrl, state.terminalId, state.contractNumber))
    }
}
