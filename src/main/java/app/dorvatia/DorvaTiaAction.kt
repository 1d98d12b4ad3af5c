package app.dorvatia

/** What the pending-payment (WTA) screen hands DorvaTiaViewModel.handleAction. */
sealed class DorvaTiaAction {
    /** "Back": leave the dashboard screen for the app's own home. */
    data object OpenMainApp : DorvaTiaAction()

    /** The retry button after the socket gave up. */
    data object Retry : DorvaTiaAction()
}
