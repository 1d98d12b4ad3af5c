package app.systemalert.model

import app.state.ViewState

/** The overlay-permission info screen's state: it holds nothing, the screen only explains and links to the setting. */
object SystemAlertWindowState : ViewState
