/*
 * Immutable screen state that carries only the update token.
 */
package app.compose2

import app.commerce.ParcelableToken
import app.state.ViewState

data class ForceUpdateViewState(
    val updateState: ParcelableToken,
) : ViewState
