package app.config

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import eu.sydania.lite.common.core.AppForegroundTracker
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Firebase Remote Config as the container builds it: the defaults are the config until a fetch succeeds. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startFirebase() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        FirebaseApp.initializeApp(context)
    }

    private fun manager(store: RemoteConfigStore) = RemoteConfigManager(store, AppForegroundTracker())

    @Test
    fun theDefaultsAreTheFirstConfig() {
        val config = manager(RemoteConfigStore()).getConfigBlocking()
        assertEquals(15L, config.minimumSaleAmount)
        assertEquals(2L to 3L, config.registrationVerificationDaysMin to config.registrationVerificationDaysMax)
        assertEquals(30L, config.configFetchIntervalMinutes)
        assertTrue(config.softDeclineResponseCodes.isEmpty())
    }

    @Test
    fun softDeclineCodesAreTrimmedAndBadVerificationDaysFailTheBuild() = runBlocking {
        val store = RemoteConfigStore()
        val manager = manager(store)
        manager.getConfigBlocking()
        store.remoteConfig.setDefaultsAsync(mapOf<String, Any>("soft_decline_response_codes" to " 05, 51,,", "registration_verification_days" to "{\"minDays\":1,\"maxDays\":4}")).await()
        assertEquals(listOf("05", "51"), manager.buildConfig(store).softDeclineResponseCodes)

        store.remoteConfig.setDefaultsAsync(mapOf<String, Any>("registration_verification_days" to "2-3")).await()
        assertTrue(runCatching { manager.buildConfig(store) }.isFailure)
    }
}
