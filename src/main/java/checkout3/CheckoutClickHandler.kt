/*
 * Turns one untyped callback into a checkout action chosen by the kind number fixed at
 * construction. Kinds 0 to 4 cast the argument to a cart line item, wrap it in the plus, minus,
 * number, deposit-plus or deposit-minus action, pass it to onEvent and return Unit. Any other kind
 * treats the argument as a key event and returns a Boolean.
 */
package checkout3

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import app.norvaNix.ClickNoTip as NoTipAction
import app.commerce.LineItem as CartItem
import checkout2.ClickedDepositMinus as CartDepositMinusClicked
import checkout2.ClickedDepositPlus as CartDepositPlusClicked
import checkout2.ClickedItemMinus as CartItemMinusClicked
import checkout2.ClickedItemNumber as CartItemNumberClicked
import checkout2.ClickedItemPlus as CartItemPlusClicked
import checkout2.CheckoutAction

class CheckoutClickHandler(
    private val onEvent: (CheckoutAction) -> Unit,
    private val kind: Int,
) : Function1<Any, Any> {

    /**
     * The caller must pass a value matching the kind; a mismatched argument fails at the cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any): Any {
        with(p1) {
            when (kind) {
                0 -> {
                    onEvent(CartItemPlusClicked(this as CartItem))
                }

                1 -> {
                    onEvent(CartItemMinusClicked(this as CartItem))
                }

                2 -> {
                    onEvent(CartItemNumberClicked(this as CartItem))
                }

                3 -> {
                    onEvent(CartDepositPlusClicked(this as CartItem))
                }

                4 -> {
                    onEvent(CartDepositMinusClicked(this as CartItem))
                }

                else -> {
                    // Enter or numpad Enter released: dispatch the no-tip action and consume the event
                    val event = this as KeyEvent
                    // Only the release counts, so one keystroke dispatches once: Enter down
                    // returns false, Enter up dispatches and returns true.
                    return if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.NumPadEnter)
                    ) {
                        // Kind 5 is the choose-tip screen's handler, which takes its own actions.
                        @Suppress("UNCHECKED_CAST") (onEvent as (Any) -> Unit)(NoTipAction)
                        true
                    } else {
                        false
                    }
                }
            }
            // Only kinds 0 to 4 reach here, since the else branch has already returned.
            return Unit
        }
    }
}
