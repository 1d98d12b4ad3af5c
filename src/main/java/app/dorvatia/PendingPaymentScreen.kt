package app.dorvatia

import android.content.Context
import androidx.fragment.app.Fragment
import app.flow.actions.FragmentNavItem
import kotlinx.parcelize.Parcelize

@Parcelize
object PendingPaymentScreen : FragmentNavItem(){
    override fun requiresLogin(): Boolean = true
    override fun key(): String = "pending_payment_screen"
    override fun createFragment(): Fragment = PendingPaymentFragment()
    /**
     * Passes the deep link through unchanged and supplies no arguments.
     */
    override fun route(context: Context, deepLink: String?): Pair<String?, Nothing?> = Pair(deepLink, null)
    /**
     * The screen is not kept on the back stack once it is left.
     */
    override fun keepInStack(): Boolean = false
}
