package app.bootstrap

import app.event3.CheckoutLongPress
import app.event3.ClickPay
import com.zhuinden.simplestack.Backstack
import eu.sydania.lite.MainActivity

/**
 * The total bar's button: kind 0 is a tap (pay the cart), any other kind the long press (offer the
 * online payment). The backstack only keys the remembered instance to the screen stack in use.
 */
class Header2(val backstack: Backstack, val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.viewModel.dispatch(if (kind == 0) ClickPay else CheckoutLongPress)
    }
}
