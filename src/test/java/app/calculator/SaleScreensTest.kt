package app.calculator

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performImeAction
import app.dorvatia.PendingPaymentScreen
import app.flow.ConnectionOptions
import errorscreen.ErrorKey
import app.model.PaymentMode2
import eu.sydania.lite.R
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.SignedIn
import eu.sydania.lite.launch.SignedIn.tap
import eu.sydania.lite.launch.SignedIn.top
import eu.sydania.lite.launch.SignedIn.until
import app.split.sheets.OrderOverviewKey
import app.checkdevice.CheckDeviceConfigDestination
import catalog.CatalogMenuKey
import dorvanor.DorvaNorConfirmKey
import checkout.CheckoutDestination
import checkout.CheckoutFragment
import app.event3.ClickCheckout
import eu.sydania.lite.MainActivity
import eu.sydania.lite.common.core.SplitMode
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSettings
import android.net.Uri
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import android.graphics.PixelFormat
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import eu.sydania.lite.launch.textColor
import androidx.compose.ui.graphics.isSpecified
import android.graphics.Canvas
import org.junit.Assert.assertTrue
import android.widget.TextView
import app.calculator.ui.SetState
import app.compose.SecondSingletonState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.model.External
import app.model.ExternalReferenceId
import app.onlinepayment.OnlineQrKey
import app.transactionresult.TransactionResultKey
import java.net.URL
import stubs.backend.OnlineSession
import stubs.backend.list
import stubs.backend.with
import org.junit.Rule
import android.content.ComponentName
import android.content.Intent
import app.addtip.AddTipKey
import app.receipt2.PrintAdaptersHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf
import woyou.aidlservice.jiuiv5.WoyouPrinter
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The signed-in owner's sale screens, from the home screen (the calculator) and the drawer. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class SaleScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The settings a test saved (payment mode, catalog shown) stay in the process's DataStore file: back to defaults. */
    @After
    fun resetSettings() = runBlocking { SignedIn.container.appSettingsStore.clearAppSettings() }

    /** The add-tip screen opens over the calculator: after the tip is saved, the calculator beneath still holds the keyed amount, and its sale gets both. */
    @Test
    fun aKeyedAmountAndItsTipGoToTheSale() {
        val activity = SignedIn.home()
        listOf("4", "2", "Add a tip", "Percent").forEach { compose.tap(activity, it) }
        compose.onNode(hasSetTextAction() and isEnabled()).performTextInput("10")
        compose.mainClock.advanceTimeBy(200) // the field's input is read after 150 ms without typing
        until { compose.onAllNodes(hasText("€46.20")).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(hasText("Save and continue") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) // below the screen's fold
        val calculator = until { activity.supportFragmentManager.fragments.filterIsInstance<CalculatorFragment>().singleOrNull()?.takeIf { top(activity) is CalculatorKey } }
        until { compose.onAllNodes(hasText("Tip €4.20 (10%)")).fetchSemanticsNodes().firstOrNull() }
        // The sale (SaleAction) is made of this state: the amount and, kept apart, the tip.
        calculator.viewModel.value.currentState().let { assertEquals(4200L to SetState(420L, 10), it.amountCents to it.tipState) }
    }

    /** The keyboard's Done on the tip's empty field saves no tip and returns to the calculator. */
    @Test
    fun doneOnAnEmptyTipFieldReturnsWithNoTip() {
        val activity = SignedIn.home()
        listOf("4", "2", "Add a tip", "Percent").forEach { compose.tap(activity, it) }
        compose.onNode(hasSetTextAction() and isEnabled()).performImeAction()
        until { top(activity) as? CalculatorKey }
    }

    /** A space typed in the tip field, shown behind the euro sign, leaves the screen standing (PrefixTransformation maps no cursor past the text). */
    @Test
    fun aSpaceInTheTipFieldLeavesTheScreenStanding() {
        val activity = SignedIn.home()
        listOf("4", "2", "Add a tip").forEach { compose.tap(activity, it) }
        compose.onNode(hasSetTextAction() and isEnabled()).performTextInput(" ")
        compose.onNode(hasSetTextAction() and isEnabled()).assertExists()
    }

    /** The keypad's delete key shows its word, which reads on the key's red disc and on the ground around it; a tap drops the last character, a long press clears. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the disc (above the word) and the ground (the corner) are read from the drawn key
    fun theDeleteKeyShowsItsWordAndDropsTheLastCharacter() {
        val activity = SignedIn.home()
        listOf("1", "2", ".", "5").forEach { compose.tap(activity, it) }
        val key = compose.onNode(hasText(activity.getString(R.string.ui_delete)) and hasClickAction())
        val word = key.textColor().luminance()
        key.captureToImage().asAndroidBitmap().let { listOf(it.getPixel(it.width / 2, it.height / 4), it.getPixel(1, 1)) }.map { Color(it).luminance() }
            .forEach { assertTrue("$word on $it", (maxOf(word, it) + 0.05f) / (minOf(word, it) + 0.05f) >= 4.5f) }
        val calculator = activity.supportFragmentManager.fragments.filterIsInstance<CalculatorFragment>().single().viewModel.value
        key.performSemanticsAction(SemanticsActions.OnClick)
        until { calculator.currentState().amountDisplay.takeIf { it == "12." } }
        key.performSemanticsAction(SemanticsActions.OnLongClick)
        until { calculator.currentState().amountDisplay.takeIf { it == "0" } }
    }

    @Test
    fun theDashboardPaymentModeIsSavedAndWaitsForRequests() {
        val activity = SignedIn.home()
        activity.findViewById<View>(R.id.second_menu_item)!!.performClick()
        listOf("Payment mode", "Requests from the dashboard", "Choose payment mode").forEach { compose.tap(activity, it) }
        until { top(activity) as? PendingPaymentScreen }
        assertEquals(PaymentMode2.DorvaTia, SignedIn.container.appSettingsStore.currentSettings().paymentMode)
        // The screen's socket takes the dashboard's payment; the card engine can't start, so the failure goes back.
        until { SignedIn.backend.connections.takeIf { it > 0 } }
        val sale = SignedIn.backend.initiatePayment(1250)
        until(120_000) { SignedIn.backend.paymentStatus(sale)?.takeIf { it != "pending" } }
        assertEquals("failed", SignedIn.backend.paymentStatus(sale))
    }

    @Test
    fun catalogItemsGoIntoTheCartAndItsTotal() {
        SignedIn.backend.publishCatalog(Json.parseToJsonElement(CATALOG).jsonObject)
        // The drawer's catalog switch (shown for a business with a catalog) stores the catalog as shown and restarts
        // the app (DelayedUpdateJob), which starts on the catalog in place of the calculator.
        runBlocking { SignedIn.container.appSettingsStore.setShowCatalog(true) }
        val activity = SignedIn.home()
        // The root menu lists its item and its sub-menu; a tap on an item adds one.
        listOf("Espresso", "Cakes", "Apple pie").forEach { compose.tap(activity, it) }
        assertEquals("menu-cakes", (top(activity) as CatalogMenuKey).menuId)
        until { activity.viewModel.currentState().takeIf { it.itemsCount == 2 && it.totalAmountCents == 650L } }
        // The total bar hides what lies behind it, and the screens stay clear of it; its count's "items" reads as the digits do.
        val bar = until { activity.binding.checkoutBottomBar.takeIf { it.isShown && it.height > 0 } }
        assertTrue(activity.binding.container.bottom <= bar.top && bar.background?.opacity == PixelFormat.OPAQUE)
        assertEquals(Color(activity.getColor(R.color.text_primary)), compose.onAllNodes(hasText("items")).onFirst().textColor())
        // The total bar's tap opens the checkout screen, which lists the same cart.
        compose.tap(activity, "Charge")
        until { top(activity) as? CheckoutDestination }
        until { compose.onAllNodes(hasText("Apple pie")).fetchSemanticsNodes().firstOrNull() }
        // There the tap pays the cart: the card engine can't start (README), so the sale ends on the error screen.
        compose.tap(activity, "Charge")
        assertEquals(ConnectionOptions.PosTransactionInitFailed, until(120_000) { top(activity) as? ErrorKey }.sydaniaErrorCode)
    }

    /** At the checkout a tap on an item's count shows its − and +, which change its quantity and the total. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the − is read from the drawn button
    fun theCheckoutChangesAnItemsQuantity() {
        val activity = catalogCheckout()
        val count = hasText("1") and hasClickAction()
        until { compose.onAllNodes(count).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(count).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val buttons = { compose.onAllNodes(count).onFirst().onChildren().filter(hasClickAction()) }
        until { buttons().fetchSemanticsNodes().takeIf { it.size == 2 } }
        buttons().onLast().performSemanticsAction(SemanticsActions.OnClick) // +
        until { compose.onAllNodes(hasText("€5.00")).fetchSemanticsNodes().firstOrNull() }
        // The − of a line of two shows a bar across its middle, in another colour than the button around it.
        compose.onAllNodes(hasText("2") and hasClickAction()).onFirst().onChildren().filter(hasClickAction()).onFirst().captureToImage().asAndroidBitmap()
            .let { assertNotEquals(it.getPixel(it.width / 2, it.height / 4), it.getPixel(it.width / 2, it.height / 2)) }
        compose.onAllNodes(hasText("2") and hasClickAction()).onFirst().onChildren().filter(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) // −
        until { compose.onAllNodes(hasText("€2.50") and hasClickAction().not()).fetchSemanticsNodes().size.takeIf { it == 2 } }
    }

    /** A catalog tile with one in the cart shows its stepper's trash and + as two different shapes. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the icons are read from the drawn buttons
    fun aTilesTrashAndPlusLookApart() {
        SignedIn.backend.publishCatalog(Json.parseToJsonElement(CATALOG).jsonObject)
        runBlocking { SignedIn.container.appSettingsStore.setShowCatalog(true) }
        val activity = SignedIn.home()
        compose.tap(activity, "Espresso")
        val buttons = { compose.onAllNodes(hasText("Espresso")).onFirst().onChildren().filter(hasClickAction()) }
        until { buttons().fetchSemanticsNodes().takeIf { it.size == 2 } }
        // Their icons, cut from the middle of the two buttons (the tile's rounded corner lies outside).
        val (trash, plus) = (0..1).map { buttons()[it].captureToImage().asAndroidBitmap().let { b -> Bitmap.createBitmap(b, b.width / 4, b.height / 2 - b.width / 4, b.width / 2, b.width / 2) } }
        assertFalse(trash.sameAs(plus))
    }

    /** With an empty cart the checkout screen says so, and its button leads back. */
    @Test
    fun anEmptyCheckoutLeadsBack() {
        val activity = SignedIn.home()
        activity.viewModel.dispatch(ClickCheckout) // as the total bar's tap sends it
        compose.tap(activity, "Back to the items")
        until { top(activity) as? CalculatorKey }
    }

    @Test
    fun aCustomAmountOfASplitIsCharged() {
        val activity = splitFifty()
        val container = SignedIn.container
        // The overview's "by item" card opens the custom-amount keypad; the keyed 12.50 (a 9 dropped by the key that says Delete) is charged as one share.
        compose.tap(activity, "Split by item")
        // The sheet is taller than the screen: its keys are pressed through their click actions.
        listOf("1", "2", "9", "Delete", "5", "0", "Charge this amount").forEach { compose.onAllNodes(hasText(it) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick) }
        until { container.splitOrder.takeIf { it.inFlightAmount == 1250L && it.splitMode == SplitMode.Custom } }
        container.splitOrder.reset()
    }

    @Test
    fun aSplitLeftOwingIsResumedSplitEquallyAndDiscarded() {
        splitFifty()
        val container = SignedIn.container
        // A split of 50.00 was started, and the app closed while it was owing: the calculator offers to resume it.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listOf("Pay the rest", "Split the rest", "+", "Split").forEach { compose.tap(activity, it) }
        until { top(activity) as? DorvaNorConfirmKey }
        until { compose.onAllNodes(hasText("Pay €16.67")).fetchSemanticsNodes().firstOrNull() } // a third, to charge
        until { compose.onAllNodes(hasText("Olivia Owner sends to Demo Coffee Bar")).fetchSemanticsNodes().firstOrNull() } // the payer by name
        // Back to the overview; back again warns, and the split is discarded.
        activity.onBackPressedDispatcher.onBackPressed()
        until { top(activity) as? OrderOverviewKey }
        activity.onBackPressedDispatcher.onBackPressed()
        compose.tap(activity, "Discard")
        until { (top(activity) as? CalculatorKey)?.takeIf { container.splitOrder.totalCents == 0L } }
    }

    /** The split's confirm card (points_primary_darker): its "PAYING TO" and the payer's line read on it (contrast at least 4.5:1). */
    @Test
    fun theSplitConfirmCardsTextsReadOnTheCard() {
        val activity = splitFifty()
        listOf("Split the rest", "+", "Split").forEach { compose.tap(activity, it) }
        until { top(activity) as? DorvaNorConfirmKey }
        val card = Color(activity.getColor(R.color.points_primary_darker)).luminance()
        listOf("PAYING TO", "Olivia Owner sends to Demo Coffee Bar").forEach { text ->
            until { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().firstOrNull() }
            val color = compose.onAllNodes(hasText(text)).onFirst().textColor()
            assertTrue("$text in $color", (maxOf(color.luminance(), card) + 0.05f) / (minOf(color.luminance(), card) + 0.05f) >= 4.5f)
        }
        SignedIn.container.splitOrder.reset()
    }

    /** A device whose configuration is to be checked (the stored flag; no line of the app sets it) starts on the device check: not coupled, it couples; the next start finds it coupled and goes on. */
    @Test
    fun theDeviceCheckCouplesThisDeviceThenGoesOn() {
        val tokens = SignedIn.signIn().authTokenStore
        runBlocking { tokens.getAuthTokens().let { tokens.saveAuthTokens(it.idToken, it.refreshToken, true, true) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(CheckDeviceConfigDestination, top(activity))
        compose.tap(activity, "Retry pairing")
        until { SignedIn.backend.couplings["biz-1"] }
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { top(next) as? CalculatorKey }
        assertFalse(tokens.getAuthTokens().shouldCheckDeviceConfiguration)
    }

    /** A keyed amount paid online (OnlineQrKey, picked on the calculator's payment-method sheet): the session is made on the backend, the customer pays on its checkout page, the result screen follows and the customer display (the second screen's presentation) shows the sale as paid; its Print prints the receipt on the bound printer, and New transaction returns to a cleared calculator. */
    @Test
    fun anAmountPaidOnlineThroughTheQrCheckout() {
        val printer = WoyouPrinter() // the Sunmi printer service, as the device has it
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(SignedIn.app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("woyou.aidlservice.jiuiv5", "IWoyouService"), printer)
        (SignedIn.container.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters.forEach { it.bindPrinterService() }
        val (activity, session) = payOnline()
        SignedIn.backend.payOnlineSession(session.id)
        val result = until { top(activity) as? TransactionResultKey }
        assertTrue((result.transactionWrapper as External).isOnlinePaymentResult)
        // The result carries the backend's transaction, whether its authorisation came by push or by poll.
        assertEquals(ExternalReferenceId(session.transactionId!!), (result.transactionWrapper as External).transaction.referenceId)
        until { SignedIn.container.displayStateHolder.displayState.value as? SecondSingletonState }
        // A device with no result screen of its own in a business with reviews on (biz-1) has the QR review result: the review link's QR shows by itself.
        until { synchronized(SignedIn.backend) { SignedIn.backend.reviewLinks.isNotEmpty() }.takeIf { it } }
        until { compose.onAllNodes(hasText("Scan to leave a review")).fetchSemanticsNodes().firstOrNull() } // its caption asks for the review
        compose.tap(activity, "Print")
        // The receipt the transaction details' Print prints (ReceiptPrintJob), its rows on their own lines.
        val lines = until { printer.printed().map { it.trim() }.takeIf { "APPROVED" in it } }
        assertTrue(lines.toString(), "Total amount        €125.00" in lines && "Terminal number        T0000001" in lines && "Demo Coffee Bar B.V." in lines)
        compose.tap(activity, "New transaction")
        val calculator = until { activity.supportFragmentManager.fragments.filterIsInstance<CalculatorFragment>().singleOrNull()?.takeIf { top(activity) is CalculatorKey } }
        assertEquals(0L, calculator.viewModel.value.currentState().amountCents)
    }

    /** The checkout's Tip row opens the add-tip screen (AddTipKey) for the cart's total; the tip saved there is the one the charge takes. */
    @Test
    fun theCheckoutsTipRowAddsTheTipToTheCharge() {
        val activity = catalogCheckout()
        until { top(activity) as? CheckoutDestination }
        listOf("Tip", "Percent").forEach { compose.tap(activity, it) }
        assertEquals(250L, (top(activity) as AddTipKey).amountCents)
        compose.onNode(hasSetTextAction() and isEnabled()).performTextInput("10")
        compose.mainClock.advanceTimeBy(200) // the field's input is read after 150 ms without typing
        until { compose.onAllNodes(hasText("€2.75")).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(hasText("Save and continue") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The add-tip screen returns to the checkout that opened it, its total holding the tip.
        until { activity.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull()?.takeIf { top(activity) is CheckoutDestination && it.presenter().currentState().totalAmountCents == 275L } }
        // The charge (SnapshotUploadJob) takes its tip from the cart's tip flow.
        assertEquals(25L, runBlocking { (SignedIn.container.cartStateStore.displayVersion as Flow<*>).first() })
        // The checkout's Tip row tells the tip and its percent.
        until { compose.onAllNodes(hasText("Tip €0.25 (10%)")).fetchSemanticsNodes().firstOrNull() }
    }

    /** A QR payment the customer has opened moves to the background monitor (OnlinePaymentBgMonitor) when the merchant takes a new one; its payment is told on the new sale's screen. */
    @Test
    fun anOpenedQrPaymentIsWatchedInTheBackground() {
        val (activity, session) = payOnline()
        URL("${SignedIn.backend.baseUrl}/checkout/${session.id}").readText() // the customer opens the page
        compose.tap(activity, "Take a new payment")
        until { top(activity) as? CalculatorKey }
        SignedIn.backend.payOnlineSession(session.id)
        until { SignedIn.find(activity.window.decorView) { (it as? TextView)?.text?.toString() == "The online payment of €125.00 was successful." } }
    }

    /** A business that has its results close by themselves (biz-2, autoCloseTransactionResult) on a tap-to-receipt device: its online payment's result shows the receipt card, then returns to the calculator after 8 s (AutoCloseTransactionJob). */
    @Test
    fun aSuccessfulResultClosesByItselfWhenTheBusinessAsks() = tipsOnlineResult { activity ->
        until { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Shape, RoundedCornerShape(20.dp))).fetchSemanticsNodes().firstOrNull() }
        until { top(activity) as? CalculatorKey }
    }

    /** That receipt card screen's title and its New transaction label read on its ground (the same button as Print, shown with a printer). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the ground is read from the drawn screen
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen, where the review QR has its room
    fun theReceiptCardResultsTextsReadOnItsGround() = tipsOnlineResult { activity ->
        val texts = listOf(R.string.result_payment_success, R.string.result_new_transaction).map { activity.getString(it) }
        until { compose.onAllNodes(hasText(texts.last())).fetchSemanticsNodes().firstOrNull() }
        texts.forEach { assertTrue(it, contrast(activity, it) >= 4.5f) }
    }

    /** The owner's online sale on biz-1's tap-to-review terminal (the seed's L3, given this app's device id): its title, hint, amount, review QR's caption and New transaction label read on the screen's ground. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the ground is read from the drawn screen
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen, where the review QR has its room
    fun theTapToReviewResultsTextsReadOnItsGround() {
        val business = synchronized(SignedIn.backend) { SignedIn.backend.businesses.getValue("biz-1") }
        val deviceId = runBlocking { SignedIn.container.deviceInfoProvider.awaitDeviceInfo().id }
        synchronized(SignedIn.backend) { SignedIn.backend.businesses["biz-1"] = business.with("devices" to business.list("devices").map { it.with("deviceId" to deviceId) }) }
        try {
            val (activity, session) = payOnline()
            SignedIn.backend.payOnlineSession(session.id)
            val texts = listOf(R.string.result_payment_success, R.string.result_return_device_to_merchant, R.string.result_qr_label, R.string.result_new_transaction).map { activity.getString(it) } + "€125.00"
            until { compose.onAllNodes(hasText(activity.getString(R.string.result_qr_label))).fetchSemanticsNodes().firstOrNull() }
            texts.forEach { assertTrue(it, contrast(activity, it) >= 4.5f) }
        } finally {
            synchronized(SignedIn.backend) { SignedIn.backend.businesses["biz-1"] = business }
        }
    }

    /** A payment request while that result is up (another app's sale, once the admin code is given) calls off its auto-close (CancelOnNewPaymentCoroutine). */
    @Test
    fun aNewPaymentRequestCallsOffTheResultsAutoClose() {
        ShadowSettings.setCanDrawOverlays(true)
        tipsOnlineResult { activity ->
            until { ShadowLog.getLogs().find { "transaction_result_auto_close_started" in it.msg } }
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("sydania://payment?amount=700&extraAuthentication=true&clientPackageName=com.caller.app&callback=https%3A%2F%2Fcaller.example")))
            until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().firstOrNull() }
            compose.onNode(hasSetTextAction()).performTextInput("1234")
            val ended = until { ShadowLog.getLogs().find { it.msg.startsWith("Screen auto-close ended") } }
            assertEquals("Screen auto-close ended: New payment request received", ended.msg)
        }
    }

    /** tips@example.com's online sale (a 5 % tip) on biz-2's tap-to-receipt device, up to its result screen. */
    private fun tipsOnlineResult(then: (MainActivity) -> Any?) {
        // The seed's tap-to-receipt device of biz-2 gets this app's device id (a test's app generates its own).
        val business = synchronized(SignedIn.backend) { SignedIn.backend.businesses.getValue("biz-2") }
        val deviceId = runBlocking { SignedIn.container.deviceInfoProvider.awaitDeviceInfo().id }
        synchronized(SignedIn.backend) { SignedIn.backend.businesses["biz-2"] = business.with("devices" to business.list("devices").map { it.with("deviceId" to deviceId) }) }
        try {
            SignedIn.signIn("tips@example.com", "Tips-pass-1")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val earlier = synchronized(SignedIn.backend) { SignedIn.backend.sessions.keys.toSet() }
            listOf("1", "2", "5").forEach { compose.tap(activity, it) }
            val charge = hasText("Start creating a receipt") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
            until { compose.onAllNodes(charge).fetchSemanticsNodes().firstOrNull() }
            compose.onAllNodes(charge).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
            listOf("Refresh payment methods", "Skip", "5.0%").forEach { compose.tap(activity, it) } // no tag, a 5 % tip
            until { compose.onAllNodes(hasText("Scan the QR code to pay.")).fetchSemanticsNodes().firstOrNull() }
            SignedIn.backend.payOnlineSession(synchronized(SignedIn.backend) { SignedIn.backend.sessions.values.single { it.id !in earlier } }.id)
            until { top(activity) as? TransactionResultKey }
            then(activity)
        } finally {
            synchronized(SignedIn.backend) { SignedIn.backend.businesses["biz-2"] = business }
        }
    }

    /** The contrast ratio of the text's lettering (its colour, or a gradient's most distinct pixel) with the ground drawn at its corner on the activity's screen. */
    private fun contrast(activity: MainActivity, text: String): Float {
        val node = compose.onNode(hasText(text))
        val bounds = node.fetchSemanticsNode().boundsInWindow
        val screen = activity.window.decorView.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        val ground = Color(screen.getPixel(bounds.left.toInt(), bounds.top.toInt())).luminance()
        val lettering = node.textColor().takeIf { it.isSpecified }?.let { listOf(it.luminance()) }
            ?: (bounds.left.toInt() until bounds.right.toInt()).flatMap { x -> (bounds.top.toInt() until bounds.bottom.toInt()).map { y -> Color(screen.getPixel(x, y)).luminance() } }
        return lettering.maxOf { (maxOf(it, ground) + 0.05f) / (minOf(it, ground) + 0.05f) }
    }

    /** The catalog's Espresso put in the cart, and the checkout opened. */
    private fun catalogCheckout(): MainActivity {
        SignedIn.backend.publishCatalog(Json.parseToJsonElement(CATALOG).jsonObject)
        runBlocking { SignedIn.container.appSettingsStore.setShowCatalog(true) }
        val activity = SignedIn.home()
        listOf("Espresso", "Charge").forEach { compose.tap(activity, it) }
        return activity
    }

    /** Keys €50 and taps the calculator's split button (shown when Remote Config's server turns split payment on): the split's overview opens. */
    private fun splitFifty(): MainActivity {
        val activity = SignedIn.home()
        listOf("5", "0", "Split payment").forEach { compose.tap(activity, it) }
        until { top(activity) as? OrderOverviewKey }
        return activity
    }

    /** Keys €125 and picks online payment (the sheet that offers it shows only when Remote Config's server turns it on); waits for the QR. */
    private fun payOnline(): Pair<MainActivity, OnlineSession> {
        val activity = SignedIn.home()
        val earlier = synchronized(SignedIn.backend) { SignedIn.backend.sessions.keys.toSet() }
        listOf("1", "2", "5").forEach { compose.tap(activity, it) }
        // The charge button's long press opens the payment-method sheet; its second choice is the online payment.
        val charge = hasText("Start creating a receipt") and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
        until { compose.onAllNodes(charge).fetchSemanticsNodes().firstOrNull() }
        compose.onAllNodes(charge).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        compose.tap(activity, "Refresh payment methods")
        until { compose.onAllNodes(hasText("Scan the QR code to pay.")).fetchSemanticsNodes().firstOrNull() }
        assertTrue(top(activity) is OnlineQrKey)
        return activity to synchronized(SignedIn.backend) { SignedIn.backend.sessions.values.single { it.id !in earlier } }
    }

    private companion object {
        const val CATALOG = """{"_id": "menu-root", "name": "Menu", "items": [{"_id": "item-espresso", "name": "Espresso", "price": "2.50", "vat": 9.0}],
            "submenus": [{"_id": "menu-cakes", "name": "Cakes", "submenus": [], "items": [{"_id": "item-apple", "name": "Apple pie", "price": "4.00", "vat": 9.0}]}]}"""
    }
}
