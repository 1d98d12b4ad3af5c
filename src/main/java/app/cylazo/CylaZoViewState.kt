/*
 * Immutable screen state, replaced through copy() whenever the view model updates viewState.
 */
package app.cylazo

import app.state.SingleShotAction
import app.state.ViewState

internal data class CylaZoViewState(
    val loading: Boolean = false,
    val errorMessage: CylaZoError? = null,
    val clearCode: SingleShotAction? = null
) : ViewState
