package app.config

import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.common.core.StartedApp
import eu.sydania.lite.common.core.StartedApp.container
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.SignedIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import android.os.Looper
import eu.sydania.lite.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Firebase Remote Config as the started app has it: the defaults are the config until a fetch from Remote Config's server (its stand-in) succeeds; fetches repeat once the app is in the foreground. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class RemoteConfigManagerTest {
    /** The app's fetch gets the values of Remote Config's server (its stand-in's stubs/firebase/remote-config.json) in place of the defaults. */
    @Test
    fun theServersValuesBecomeTheConfig() {
        val config = SignedIn.until { container.remoteConfigManager.getConfigBlocking().takeIf { it.splitPaymentEnabled } }
        assertTrue(config.onlinePaymentEnabled)
        assertEquals("support@example.com", config.contactUsEmail)
        assertEquals(2L to 3L, config.registrationVerificationDaysMin to config.registrationVerificationDaysMax)
    }

    @Test
    fun softDeclineCodesAreTrimmedAndBadVerificationDaysFailTheBuild() = runBlocking {
        val manager = container.remoteConfigManager
        val store = manager.configSource
        // After the app's first fetch, the server's values are dropped: the defaults set here are the values read.
        SignedIn.until { manager.lastFetchTimeMillis.takeIf { it > 0 } }
        store.remoteConfig.reset().await()
        store.remoteConfig.setDefaultsAsync(mapOf<String, Any>("soft_decline_response_codes" to " 05, 51,,", "registration_verification_days" to "{\"minDays\":1,\"maxDays\":4}")).await()
        assertEquals(listOf("05", "51"), manager.buildConfig(store).softDeclineResponseCodes)

        store.remoteConfig.setDefaultsAsync(mapOf<String, Any>("registration_verification_days" to "2-3")).await()
        assertTrue(runCatching { manager.buildConfig(store) }.isFailure)
    }

    @Test
    fun theFetchLoopStartsWhenTheAppComesToTheForeground() {
        val manager = container.remoteConfigManager
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val end = System.currentTimeMillis() + 120_000
        while (manager.fetchJob?.isActive != true) { // after the first fetch
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
