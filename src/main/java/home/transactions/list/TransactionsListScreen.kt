/*
 * Navigation entry for the transactions list: the route is fixed, the title and subtitle come from
 * string resources whatever the role, and each createFragment call builds a new fragment.
 */
package home.transactions.list

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import eu.sydania.lite.R
import kotlinx.parcelize.Parcelize

@Parcelize
object TransactionsListScreenTransactions :
    FragmentNavItem() {
    override val route: String
        get() = "transactions_list"

    override fun titleAndSubtitle(context: Context, role: String?): Pair<String, String> {
        return Pair(
            context.getString(R.string.transactions_list_title),
            context.getString(R.string.sale_activity_main_faq_hint_list)
        )
    }

    override fun createFragment(): Fragment {
        return TransactionsListFragment()
    }
}
