package ui.error

import app.flow.ClientInfo as ErrorType
import app.flow.ConnectionOptions as SydaniaErrorCode
import app.state.ViewState

/**
 * Screen state for an error; sydaniaErrorCode is optional and may be null.
 */
data class ErrorViewState(
    val errorType: ErrorType,
    val sydaniaErrorCode: SydaniaErrorCode?
) : ViewState
