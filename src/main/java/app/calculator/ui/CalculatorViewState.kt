package app.calculator.ui

import app.state.SingleShotAction
import app.state.ViewState
import app.state.ViewStateEvent

/**
 * Only amountDisplay and tipState have no defaults, so every construction must supply them; all
 * other fields start empty, zero or false.
 */
data class CalculatorViewState(
    val amountDisplay: String,
    val amountCents: Long = 0L,
    val decimalFirstAmountEntry: Boolean = false,
    val depositEnabled: Boolean = false,
    val negativeAmount: Boolean = false,
    val showDorvaTiaDialog: SingleShotAction? = null,
    val tipState: SaleMode,
    val showAdminCodeDialog: ViewStateEvent? = null, // Admin code dialog
    val showDeviceTimeMismatch: Boolean = false,
    val hasCatalog: Boolean = false,
    val showCatalogSwitchEnabled: Boolean = false,
    val description: String = "",
    val showKeyboardOnScreen: Boolean = true,
    val splitPaymentButtonVisible: Boolean = false,
    val onlinePaymentAvailable: Boolean = false,
    val showPaymentMethodChooser: Boolean = false
) : ViewState {
    /** Whether an amount is keyed in. */
    fun hasBody(): Boolean = amountCents > 0

    /** The set tip, which travels as the sale's order total; 0 without one. */
    fun getRangeStart(): Long = (tipState as? SetState)?.amountCents ?: 0L
}
