package app.deeplink.intro.state

import app.state.ViewState

/** The deeplink intro: whether the calling app's deeplink is set up so payments come back. */
data class IntroUiState(val isDeeplinkSetCorrectly: Boolean) : ViewState
