package app.intro.state

import app.state.ViewState

/** The intro screen has no state to show: it only sends its buttons' actions. */
data object IntroState : ViewState
