package home.transactions.list

import app.di.ViewModelFactory
import eu.sydania.lite.SydaniaApplication
import eu.sydania.lite.launch.AppRunner
import eu.sydania.lite.launch.SignedIn
import eu.sydania.lite.launch.SessionServiceHost
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import transactions.DateTitle
import transactions.TransactionItem

/** The transactions list of a signed-in owner, its view model made by the screen's own factory. */
@RunWith(AppRunner::class)
@Config(application = SydaniaApplication::class, shadows = [SessionServiceHost::class])
class TransactionsListTest {
    @Test
    fun theBusinessHistoryIsListed() {
        SignedIn.signIn()
        val viewModel = ViewModelFactory.create(TransactionsListViewModel::class.java, SignedIn.extras)
        val shown = SignedIn.until { viewModel.state.takeIf { it.transactions != null } }
        assertEquals(false, shown.error)
        // The seeded day: its title with the day's total, then its three transactions (a refund among them).
        val items = shown.transactions!!
        assertEquals(DateTitle(LocalDate(2025, 1, 10), 4750), items[0])
        assertEquals(listOf("trx-1001", "trx-1002", "trx-1003"), items.drop(1).map { (it as TransactionItem).transaction.id })
    }
}
