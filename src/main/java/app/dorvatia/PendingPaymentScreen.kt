/*
 * Defines the pending-payment destination, which resets navigation, hides the app bar, builds a
 * new PendingPaymentFragment on each call and uses the deep link as its title.
 */
package app.dorvatia

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import kotlinx.parcelize.Parcelize

@Parcelize
object PendingPaymentScreen : FragmentNavItem(){
    override fun resetsNavigation(): Boolean = true
    override val route: String get() = "pending_payment_screen"
    override fun createFragment(): Fragment = PendingPaymentFragment()
    override fun titleAndSubtitle(context: Context, deepLink: String?): Pair<String?, Nothing?> = Pair(deepLink, null)
    override fun showsAppBar(): Boolean = false
}
