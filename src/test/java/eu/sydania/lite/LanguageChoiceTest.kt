package eu.sydania.lite

import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.datastore.setLanguageCode
import app.model.Language
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.SignedIn
import eu.sydania.lite.launch.SignedIn.until
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/**
 * A language chosen in the drawer is saved in the app settings (as HomeViewModel saves it before the
 * restart); the restarted app shows its texts in that language.
 */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class LanguageChoiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun dutchChosenShowsTheIntroAndTheCalculatorInDutch() {
        val app = SignedIn.app
        runBlocking { SignedIn.container.appSettingsStore.dataStore.updateData { it.setLanguageCode(Language.Dutch) } }
        // The restart starts the launch intent anew.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val intro = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val text = { id: Int -> until { intro.findViewById<TextView>(id) }.text.toString() }
        assertEquals("Inloggen", text(R.id.btn_intro_login))
        assertEquals("Voer je code in", text(R.id.btn_cyla_zo))
        assertEquals("Uitgenodigd door een bedrijf? Aanmelden", text(R.id.intro_is_invited))

        SignedIn.home()
        until { compose.onAllNodes(hasText("Afrekenen")).fetchSemanticsNodes().firstOrNull() }
    }
}
