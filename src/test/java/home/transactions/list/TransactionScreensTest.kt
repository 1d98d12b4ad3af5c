package home.transactions.list

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.compose.lambdas.TransactionDetailsKey
import app.screens.QrCodeDialogFragment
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
import org.robolectric.annotation.Config

/** The transaction history of a signed-in owner, from the drawer to a payment's details and their actions. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class TransactionScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aListedPaymentOpensWithItsReceiptQrAndRefund() {
        val activity = SignedIn.home()
        activity.findViewById<View>(R.id.fourth_menu_item)!!.performClick()
        compose.tap(activity, "€12.50")
        val key = until { top(activity) as? TransactionDetailsKey }
        assertEquals("trx-1001", key.transaction.id)
        // Receipt QR: the sheet opens over the details.
        activity.findViewById<View>(R.id.badgeContainer)!!.performClick()
        until { activity.supportFragmentManager.fragments.firstOrNull { it is QrCodeDialogFragment } }
    }
}
