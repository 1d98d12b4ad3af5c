package ui.error

import app.flow.ClientInfo
import app.flow.ConnectionOptions
import app.state.ViewState

/**
 * Screen state for an error; sydaniaErrorCode is optional and may be null.
 */
data class ErrorViewState(
    val errorType: ClientInfo,
    val sydaniaErrorCode: ConnectionOptions?
) : ViewState
