package app.calculator

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import app.dorvatia.PendingPaymentScreen
import app.model.PaymentMode2
import eu.sydania.lite.R
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.SignedIn
import eu.sydania.lite.launch.SignedIn.tap
import eu.sydania.lite.launch.SignedIn.top
import eu.sydania.lite.launch.SignedIn.until
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The signed-in owner's sale screens, from the home screen (the calculator) and the drawer. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class SaleScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The settings a test saved (payment mode, catalog shown) stay in the process's DataStore file: back to defaults. */
    @After
    fun resetSettings() = runBlocking { SignedIn.container.appSettingsStore.clearAppSettings() }

    @Test
    fun aKeyedAmountGetsATenPercentTip() {
        val activity = SignedIn.home()
        listOf("1", "2", "5", "The tip is higher than usual.", "Percent").forEach { compose.tap(activity, it) }
        compose.onNode(hasSetTextAction() and isEnabled()).performTextInput("10")
        compose.mainClock.advanceTimeBy(200) // the field's input is read after 150 ms without typing
        until { compose.onAllNodes(hasText("€137.50")).fetchSemanticsNodes().firstOrNull() }
    }

    @Test
    fun theDashboardPaymentModeIsSavedAndWaitsForRequests() {
        val activity = SignedIn.home()
        activity.findViewById<View>(R.id.second_menu_item)!!.performClick()
        listOf("Payment mode", "UPI", "Choose payment mode").forEach { compose.tap(activity, it) }
        until { top(activity) as? PendingPaymentScreen }
        assertEquals(PaymentMode2.DorvaTia, SignedIn.container.appSettingsStore.currentSettings().paymentMode)
    }
}
