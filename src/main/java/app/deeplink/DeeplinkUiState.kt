package app.deeplink

import app.session2.ParcelReader

/** What the deeplink handler's state tells the screens that follow it. */
sealed class DeeplinkUiState {
    /** The partner app that sent the link is not installed. */
    data object OpenPlayStoreToInstallApp : DeeplinkUiState()

    /** The link is set up; the merchant goes back to the partner app by hand. */
    data object ReopenAppManually : DeeplinkUiState()
}

/** The handler's state: the parsed request waiting to run, and whether it waits for a login. */
data class CheckoutState(val pendingAction: ParcelReader? = null, val needLogin: Boolean = false) : DeeplinkUiState()
