/*
 * Builds the settings and token repositories straight from the application context and checks
 * round trips through their DataStores. Each store is one file per process, so tests that change
 * it restore the defaults at the end. A stored payment mode number that the app model does not
 * know makes the read throw rather than fall back.
 */
package app.datastore

import android.content.Context
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.model.Language
import app.model.PaymentMode2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app settings and auth token stores as the container builds them: from the application context. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startProcessLifecycle() {
        // Runs the androidx.startup initializers, as the manifest's provider would at launch,
        // before any repository is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    @Test
    fun settingsAreStoredAndReadBackAsTheAppModel() = runBlocking {
        val settings = AppSettingsRepository(context)
        settings.setTippingLanguage(Language.German)
        // The payment mode is written through the DataStore with the transform itself, not through
        // a repository setter.
        settings.dataStore.updateData(SetPaymentModeTransform(PaymentMode2.DorvaTia))
        settings.updateDeviceId("device-1")

        val model = settings.currentSettings()
        assertEquals(Language.German, model.tippingLanguage)
        assertEquals(PaymentMode2.DorvaTia, model.paymentMode)
        assertEquals("device-1", model.randomDeviceId)

        // Clearing resets every field, so the payment mode reads back as the default, Regular.
        settings.clearAppSettings()
        assertEquals(PaymentMode2.Regular, settings.currentSettings().paymentMode)
    }

    @Test
    fun anUnknownStoredPaymentModeFailsTheRead() = runBlocking {
        val settings = AppSettingsRepository(context)
        // Writes 9 as a raw proto enum number that the model does not map. currentSettings then
        // throws IllegalArgumentException instead of substituting a default.
        settings.dataStore.updateData { it.toBuilder().setPaymentModeValue(9).build() }
        assertTrue(runCatching { settings.currentSettings() }.exceptionOrNull() is IllegalArgumentException)
        settings.clearAppSettings() // the store is one per process: later tests read it
    }

    @Test
    fun authTokensAreSavedWholeAndCleared() = runBlocking {
        val tokens = AuthTokensRepository(context)
        tokens.saveAuthTokens("id-1", "refresh-1", isLoggedIn = true, shouldCheckDeviceConfiguration = false)
        assertEquals("refresh-1", tokens.getAuthTokens().refreshToken)
        assertTrue(tokens.getAuthTokens().loggedIn)

        tokens.clearAuthTokens()
        // After clearing, the id token reads as the empty proto default and loggedIn reads as
        // false.
        assertEquals("", tokens.getAuthTokens().idToken)
        assertFalse(tokens.getAuthTokens().loggedIn)
    }
}
