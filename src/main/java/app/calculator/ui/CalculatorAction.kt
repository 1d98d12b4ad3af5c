package app.calculator.ui

/** What the calculator screen asks of CalculatorViewModel.onAction. */
abstract class CalculatorAction

/** Backspace held: the amount goes back to zero. */
data object ClearAction : CalculatorAction()

/** Zero held: only reported. */
data object ZeroLongClickAction : CalculatorAction()

/** Refund of the typed amount. */
data object RefundAction : CalculatorAction()

/** A long press: the online payment sheet, when the amount allows one. */
data object LongPressAction : CalculatorAction()

/** The online payment sheet dismissed. */
data object ResetAction : CalculatorAction()

/** Tip handling of the tip manager. */
data object TipAction : CalculatorAction()

/** Charge the typed amount with the set tip. */
data object SaleAction : CalculatorAction()

/** Split the typed amount. */
data object SplitAction : CalculatorAction()

/** A direct payment, through the navigator's login-for-action. */
data object DirectPaymentAction : CalculatorAction()
