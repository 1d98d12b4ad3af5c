package ui.home.state

import app.state.ViewState

/** The reports intro screen shows fixed cards, so its state carries nothing. */
object HomeUiState : ViewState
