/*
 * Immutable state of the name-editing screen, with button and progress flags.
 */
package app.name

import app.state.ViewState

data class ChangeNameViewState(
    val firstName: String,
    val lastName: String,
    val ctaEnabled: Boolean,
    val showProgress: Boolean
) : ViewState
