package app.split.sheets.state

/** The split order overview's actions: the three split choices and the confirmed discard. */
sealed class SplitOrderAction {
    object SplitEquallyClicked : SplitOrderAction()

    object CustomAmountClicked : SplitOrderAction()

    object DiscardClicked : SplitOrderAction()

    object DiscardConfirmed : SplitOrderAction()
}
