package home.transactions.list

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import app.compose.lambdas.TransactionDetailsKey
import app.transactionresult.TransactionResultKey
import eu.sydania.lite.MainActivity
import stubs.backend.addTxn
import stubs.backend.str
import app.receipt2.PrintAdaptersHolder
import app.screens.QrCodeDialogFragment
import app.screens.ReceiptViewModel
import eu.sydania.lite.R
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SessionServiceHost
import eu.sydania.lite.launch.SignedIn
import eu.sydania.lite.launch.SignedIn.tap
import eu.sydania.lite.launch.SignedIn.top
import eu.sydania.lite.launch.SignedIn.until
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import woyou.aidlservice.jiuiv5.WoyouPrinter

/** The transaction history of a signed-in owner, from the drawer to a payment's details and their actions. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class TransactionScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val printer = WoyouPrinter() // the Sunmi printer service, as the device has it

    /** The home screen with the printer bound, then the transaction history and the payment of [amount] in it. */
    private fun openPayment(amount: String): MainActivity {
        val intent = Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService")
        shadowOf(SignedIn.app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName("woyou.aidlservice.jiuiv5", "IWoyouService"), printer)
        val activity = SignedIn.home()
        (SignedIn.container.receiptDispatcher.printAdapters as PrintAdaptersHolder).adapters.forEach { it.bindPrinterService() }
        activity.findViewById<View>(R.id.fourth_menu_item)!!.performClick()
        // Sales that the tests before added come first: the list scrolls down to the payment.
        until { SignedIn.find(activity.window.decorView) { it is TextView && it.text.toString() == amount && it.isShown } ?: activity.findViewById<RecyclerView>(R.id.list)?.scrollBy(0, 200).let { null } }
        compose.tap(activity, amount)
        return activity
    }

    @Test
    fun aListedPaymentShowsItsReceiptQrPrintsAndRefundsOnlyOnItsDevice() {
        val activity = openPayment("€12.50")
        assertEquals("trx-1001", until { top(activity) as? TransactionDetailsKey }.transaction.id)
        // Receipt QR: a sheet over the details with the QR code of the receipt's address.
        compose.tap(activity, "QR code")
        val sheet = until { activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? QrCodeDialogFragment } }
        until { ViewModelProvider(sheet)[ReceiptViewModel::class.java].mutableState.value.bitmap }
        sheet.dismiss()
        compose.tap(activity, "Print")
        until { printer.printed().joinToString("\n").takeIf { "€12.50" in it } }
        // A pushed screen shows the app bar (title, back); the sale's tip shows in its row, its zero discount's row is hidden.
        assertEquals(listOf(true, true, false), listOf(R.id.home_app_bar, R.id.noteFooter, R.id.valueView).map { activity.findViewById<View>(it)!!.isShown })
        // The payment was taken on another device: the refund is refused with its name.
        activity.findViewById<View>(R.id.transactionDetailsRefund)!!.performClick()
        until { compose.onAllNodes(hasText("Refund it on that device.", substring = true)).fetchSemanticsNodes().firstOrNull() }
    }

    /** The card sale's copy button shows its word; a tap copies the authorisation reference and says so. */
    @Test
    fun theCopyButtonShowsItsWordAndCopiesTheAuthorisationReference() {
        val activity = openPayment("€40.00")
        compose.tap(activity, "Copy")
        until { SignedIn.find(activity.window.decorView) { it is TextView && it.text.toString() == "Authorisation reference copied" } }
        assertEquals("acq-1002", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }

    /** A sale after midnight, before the business's end of day (04:00), counts in the day before's total (a day with no other sale). */
    @Test
    fun aSaleBeforeTheEndOfDayCountsInItsBusinessDaysTotal() {
        SignedIn.backend.addTxn("businessId" to "biz-1", "userId" to "user-owner", "transactionType" to "sale", "amount" to "3.00", "transactionTimeUTC" to "2026-06-01T00:30:00Z")
        val activity = SignedIn.home()
        activity.findViewById<View>(R.id.fourth_menu_item)!!.performClick()
        until { SignedIn.find(activity.window.decorView) { it.id == R.id.transaction_title_total && (it as TextView).text.toString() == "€3.00" } }
    }

    /** An online payment: the admin PIN, the backend's refund and the result screen it opens, printed from there. */
    @Test
    fun anOnlinePaymentIsRefundedBehindTheAdminCodeAndItsResultPrinted() {
        val sale = SignedIn.backend.addTxn("businessId" to "biz-1", "userId" to "user-owner", "transactionType" to "sale", "amount" to "20.00", "transactionChannel" to "ONLINE").str("_id")
        val activity = openPayment("€20.00")
        activity.findViewById<View>(R.id.transactionDetailsRefund)!!.performClick()
        until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().firstOrNull() }
        compose.onNode(hasSetTextAction()).performTextInput("1234")
        assertEquals("transaction_result_success", until { top(activity) as? TransactionResultKey }.route)
        assertEquals("20.00", SignedIn.backend.txns.values.single { it.str("originalTransactionId") == sale }.str("amount"))
        compose.tap(activity, "Print")
        until { printer.printed().joinToString("\n").takeIf { "€20.00" in it } }
        compose.tap(activity, "New transaction")
        until { top(activity).takeIf { it !is TransactionResultKey } }
        // The print left the app's own language as it was: the history still shows its amounts so.
        activity.findViewById<View>(R.id.fourth_menu_item)!!.performClick()
        until(10_000) { SignedIn.find(activity.window.decorView) { it is TextView && it.text.toString() == "€20.00" && it.isShown } }
        // The refund's details hide the amount-before-tip row, which a refund has no value for.
        compose.tap(activity, "-€20.00")
        until { activity.findViewById<TextView>(R.id.captionView)?.text?.toString()?.takeIf { it == "-€20.00" } }
        assertEquals(false, activity.findViewById<View>(R.id.notesLayout)!!.isShown)
    }
}
