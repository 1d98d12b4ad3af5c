package app.talmetix.domain

import app.state.ViewState

/** The debug transaction screen's state: the screen shows fixed send actions, so it holds nothing. */
class DebugScreenState : ViewState
