package app.onlinepayment

/** What the online QR payment screen asks of OnlinePaymentViewModel.handleAction. */
sealed class OnlineQrAction {
    /** Cancel while the customer has not paid: ask for confirmation first. */
    data object CancelNotPaidClick : OnlineQrAction()

    /** The cancel confirmation dismissed. */
    data object CancelDismissed : OnlineQrAction()

    /** The cancel confirmed: the session is cancelled and the screen left. */
    data object CancelConfirmed : OnlineQrAction()

    /** Done on an outcome: the screen is left. */
    data object FinishClick : OnlineQrAction()

    /** A new payment: a waiting session moves to the background monitor (or is cancelled) and a new sale opens. */
    data object NewPaymentClick : OnlineQrAction()

    /** A new session for the same payment. */
    data object Restart : OnlineQrAction()
}
