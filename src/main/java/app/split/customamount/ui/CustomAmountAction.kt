package app.split.customamount.ui

/** What the split custom-amount sheet sends SplitCustomAmountViewModel.handleAction. */
sealed class CustomAmountAction

/** A digit key: [digit] is appended to the amount. */
data class CustomAmountKey(val digit: Int) : CustomAmountAction()

/** The "00" key. */
data object DoubleZeroKey : CustomAmountAction()

/** The backspace key: the last digit is dropped. */
data object CustomAmountBack : CustomAmountAction()

/** The amount back to zero. */
data object CustomAmountClear : CustomAmountAction()

/** Charge the entered amount. */
data object CustomAmountConfirm : CustomAmountAction()

/** Charge the rest of the bill. */
data object CustomAmountRest : CustomAmountAction()
