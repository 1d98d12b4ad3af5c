package app.calculator

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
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
import androidx.lifecycle.ViewModelProvider
import app.realtime.SerializerProvider2
import app.split.sheets.OrderOverviewKey
import catalog.CatalogMenuKey
import dorvanor.DorvaNorConfirmKey
import checkout.CheckoutViewModel
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.SplitMode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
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

    @Test
    fun catalogItemsGoIntoTheCartAndItsTotal() {
        SignedIn.backend.publishCatalog(Json.parseToJsonElement(CATALOG).jsonObject)
        val activity = SignedIn.home()
        // The drawer's catalog switch (shown for a business with a catalog) puts the catalog in place of the calculator.
        until { activity.findViewById<View>(R.id.catalog_switch_item)!!.takeIf { it.visibility == View.VISIBLE } }.performClick()
        // The root menu lists its item and its sub-menu; a tap on an item adds one.
        listOf("Espresso", "Cakes", "Apple pie").forEach { compose.tap(activity, it) }
        assertEquals("menu-cakes", (top(activity) as CatalogMenuKey).menuId)
        until { activity.viewModel.currentState().takeIf { it.itemsCount == 2 && it.totalAmountCents == 650L } }
        // The checkout screen's view model (its own factory) lists the same cart.
        val checkout = (SerializerProvider2(10)() as ViewModelProvider.Factory).create(CheckoutViewModel::class.java, SignedIn.extras)
        assertEquals(listOf("Espresso", "Apple pie"), until { checkout.viewState.value.items?.takeIf { it.size == 2 } }.map { it.cartItem.title() })
    }

    @Test
    fun aCustomAmountOfASplitIsCharged() {
        val container = SignedIn.signIn()
        container.splitOrder.apply { totalCents = 5000; note = "order-2"; submit() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The overview's "by item" card opens the custom-amount keypad; the keyed 12.50 is charged as one share.
        listOf("Pay the rest", "Split by item").forEach { compose.tap(activity, it) }
        // The sheet is taller than the screen: its keys are pressed through their click actions.
        listOf("1", "2", "5", "0", "Charge this amount").forEach { compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
        until { container.splitOrder.takeIf { it.inFlightAmount == 1250L && it.splitMode == SplitMode.Custom } }
        container.splitOrder.reset()
    }

    @Test
    fun aSplitLeftOwingIsResumedSplitEquallyAndDiscarded() {
        val container = SignedIn.signIn()
        // A split of 50.00 was started, and the app closed while it was owing: the calculator offers to resume it.
        container.splitOrder.apply { totalCents = 5000; note = "order-1"; submit() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listOf("Pay the rest", "Split the rest", "+", "Split").forEach { compose.tap(activity, it) }
        until { top(activity) as? DorvaNorConfirmKey }
        until { compose.onAllNodes(hasText("Pay €16.67")).fetchSemanticsNodes().firstOrNull() } // a third, to charge
        // Back to the overview; back again warns, and the split is discarded.
        activity.onBackPressedDispatcher.onBackPressed()
        until { top(activity) as? OrderOverviewKey }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.tap(activity, "Discard")
        until { (top(activity) as? CalculatorKey)?.takeIf { container.splitOrder.totalCents == 0L } }
    }

    private companion object {
        const val CATALOG = """{"_id": "menu-root", "name": "Menu", "items": [{"_id": "item-espresso", "name": "Espresso", "price": "2.50", "vat": 9.0}],
            "submenus": [{"_id": "menu-cakes", "name": "Cakes", "submenus": [], "items": [{"_id": "item-apple", "name": "Apple pie", "price": "4.00", "vat": 9.0}]}]}"""
    }
}
